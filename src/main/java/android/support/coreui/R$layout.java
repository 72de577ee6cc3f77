/*
 * Maps six notification layout names to integer IDs, usable wherever a layout resource ID is
 * expected, such as view inflation.
 */
package android.support.coreui;

public final class R$layout {
    public static int notification_action = 0x7f030080;
    public static int notification_action_tombstone = 0x7f030081;
    public static int notification_template_custom_big = 0x7f030088;
    public static int notification_template_icon_group = 0x7f030089;
    public static int notification_template_part_chronometer = 0x7f03008d;
    public static int notification_template_part_time = 0x7f03008e;
}
