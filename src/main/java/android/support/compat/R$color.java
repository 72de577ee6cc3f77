/*
 * Maps four color resource names to IDs; the fields are non-final, so callers read them at run
 * time instead of inlining them.
 */
package android.support.compat;

public final class R$color {
    public static int notification_action_color_filter = 0x7f0a001e;
    public static int notification_icon_bg_color = 0x7f0a001f;
    public static int ripple_material_light = 0x7f0a0020;
    public static int secondary_text_default_material_light = 0x7f0a0021;
}
