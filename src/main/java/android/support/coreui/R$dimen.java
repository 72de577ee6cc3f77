/*
 * Maps dimension names for notification and button spacing to integer IDs, each equal to the
 * same-named field in android.support.compat.R$dimen.
 */
package android.support.coreui;

/**
 * Because these fields are not final, they cannot serve as switch case labels, and a change to one
 * value here is not mirrored in the compat class, so the two names would resolve to different
 * resources.
 */
public final class R$dimen {
    public static int compat_button_inset_horizontal_material = 0x7f0d0031;
    public static int compat_button_inset_vertical_material = 0x7f0d0032;
    public static int compat_button_padding_horizontal_material = 0x7f0d0033;
    public static int compat_button_padding_vertical_material = 0x7f0d0034;
    public static int compat_control_corner_material = 0x7f0d0035;
    public static int notification_action_icon_size = 0x7f0d0036;
    public static int notification_action_text_size = 0x7f0d0037;
    public static int notification_big_circle_margin = 0x7f0d0038;
    public static int notification_content_margin_start = 0x7f0d002e;
    public static int notification_large_icon_height = 0x7f0d0039;
    public static int notification_large_icon_width = 0x7f0d003a;
    public static int notification_main_column_padding_top = 0x7f0d002f;
    public static int notification_media_narrow_margin = 0x7f0d0030;
    public static int notification_right_icon_size = 0x7f0d003b;
    /**
     * This entry has the lowest value, 0x7f0d002d, although it is not first by name; do not assume
     * the IDs follow alphabetical order.
     */
    public static int notification_right_side_padding_top = 0x7f0d002d;
    public static int notification_small_icon_background_padding = 0x7f0d003c;
    public static int notification_small_icon_size_as_large = 0x7f0d003d;
    public static int notification_subtext_size = 0x7f0d003e;
    public static int notification_top_pad = 0x7f0d003f;
    public static int notification_top_pad_large_text = 0x7f0d0040;
}
