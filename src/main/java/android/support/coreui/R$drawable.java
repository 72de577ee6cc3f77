/*
 * Maps notification background and icon drawable names to integer IDs.
 */
package android.support.coreui;

public final class R$drawable {
    public static int notification_action_background = 0x7f0200e4;
    public static int notification_bg = 0x7f0200e5;
    public static int notification_bg_low = 0x7f0200e6;
    public static int notification_bg_low_normal = 0x7f0200e7;
    public static int notification_bg_low_pressed = 0x7f0200e8;
    public static int notification_bg_normal = 0x7f0200e9;
    public static int notification_bg_normal_pressed = 0x7f0200ea;
    public static int notification_icon_background = 0x7f0200eb;
    /**
     * The two template entries use 0x7f02011b and 0x7f02011c, separate from the contiguous block
     * 0x7f0200e4 to 0x7f0200ed that holds the rest.
     */
    public static int notification_template_icon_bg = 0x7f02011b;
    public static int notification_template_icon_low_bg = 0x7f02011c;
    public static int notification_tile_bg = 0x7f0200ec;
    public static int notify_panel_notification_icon_bg = 0x7f0200ed;
}
