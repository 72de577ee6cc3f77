/*
 * Holds integer identifiers for four color resources used in notification and material light text
 * styling.
 */
package android.support.coreutils;

public final class R$color {
    public static int notification_action_color_filter = 2131361822;
    public static int notification_icon_bg_color = 2131361823;
    public static int ripple_material_light = 2131361824;
    public static int secondary_text_default_material_light = 2131361825;
}
