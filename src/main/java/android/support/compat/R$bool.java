/*
 * Holds one boolean resource ID, read as a plain non-final int field.
 */
package android.support.compat;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 0x7f0e0000;
}
