/*
 * Holds identifiers for seven color resources. The four that also appear in
 * android.support.transition.R$color have the same values there; the three media and dark-text
 * colors are lower, at 2131361802–2131361804.
 */
package android.support.v13;

public final class R$color
{
    public static int notification_action_color_filter = 2131361822;
    public static int notification_icon_bg_color = 2131361823;
    public static int notification_material_background_media_default_color = 2131361802;
    public static int primary_text_default_material_dark = 2131361803;
    public static int ripple_material_light = 2131361824;
    public static int secondary_text_default_material_dark = 2131361804;
    public static int secondary_text_default_material_light = 2131361825;
    
    public R$color() {
        super();
    }
}
