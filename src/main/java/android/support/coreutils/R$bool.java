/*
 * Holds one integer identifier, for a boolean resource about embedding action bar tabs.
 */
package android.support.coreutils;

public final class R$bool {
    public static int abc_action_bar_embed_tabs = 2131623936;
}
