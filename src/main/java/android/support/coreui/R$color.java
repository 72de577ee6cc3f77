/*
 * Maps four color names to IDs; non-final fields are read at run time rather than copied into
 * callers.
 */
package android.support.coreui;

public final class R$color {
    public static int notification_action_color_filter = 0x7f0a001e;
    public static int notification_icon_bg_color = 0x7f0a001f;
    public static int ripple_material_light = 0x7f0a0020;
    public static int secondary_text_default_material_light = 0x7f0a0021;
}
