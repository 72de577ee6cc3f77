/*
 * Holds identifiers for fifteen notification layouts: the six that also appear in
 * android.support.transition.R$layout and nine media and big-media variants.
 */
package android.support.v13;

public final class R$layout
{
    public static int notification_action = 2130903168;
    public static int notification_action_tombstone = 2130903169;
    /**
     * The media layouts take 2130903170–2130903175 and 2130903178–2130903180, which fill the gaps
     * between the shared layouts, so all fifteen values run without a gap from 2130903168 to
     * 2130903182.
     */
    public static int notification_media_action = 2130903170;
    public static int notification_media_cancel_action = 2130903171;
    public static int notification_template_big_media = 2130903172;
    public static int notification_template_big_media_custom = 2130903173;
    public static int notification_template_big_media_narrow = 2130903174;
    public static int notification_template_big_media_narrow_custom = 2130903175;
    public static int notification_template_custom_big = 2130903176;
    public static int notification_template_icon_group = 2130903177;
    public static int notification_template_lines_media = 2130903178;
    public static int notification_template_media = 2130903179;
    public static int notification_template_media_custom = 2130903180;
    public static int notification_template_part_chronometer = 2130903181;
    public static int notification_template_part_time = 2130903182;
    
    public R$layout() {
        super();
    }
}
