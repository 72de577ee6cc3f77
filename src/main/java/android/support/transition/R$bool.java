/*
 * Holds a single boolean resource identifier in a public static int field.
 */
package android.support.transition;

public final class R$bool
{
    public static int abc_action_bar_embed_tabs = 2131623936;
    
    public R$bool() {
        super();
    }
}
