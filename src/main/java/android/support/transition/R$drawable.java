/*
 * Holds identifiers for twelve notification drawable resources as public static int fields.
 */
package android.support.transition;

public final class R$drawable
{
    public static int notification_action_background = 2130837732;
    public static int notification_bg = 2130837733;
    public static int notification_bg_low = 2130837734;
    public static int notification_bg_low_normal = 2130837735;
    public static int notification_bg_low_pressed = 2130837736;
    public static int notification_bg_normal = 2130837737;
    public static int notification_bg_normal_pressed = 2130837738;
    public static int notification_icon_background = 2130837739;
    /**
     * This value and the next, 2130837787 and 2130837788, fall outside the 2130837732–2130837741
     * run shared by the other ten drawables, so the identifiers are not contiguous.
     */
    public static int notification_template_icon_bg = 2130837787;
    public static int notification_template_icon_low_bg = 2130837788;
    public static int notification_tile_bg = 2130837740;
    public static int notify_panel_notification_icon_bg = 2130837741;
    
    public R$drawable() {
        super();
    }
}
