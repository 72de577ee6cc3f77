/*
 * Holds integer identifiers for notification layout resources: an action, a tombstone action, a
 * custom big template, an icon group, and chronometer and time parts.
 */
package android.support.coreutils;

public final class R$layout {
    public static int notification_action = 2130903168;
    public static int notification_action_tombstone = 2130903169;
    public static int notification_template_custom_big = 2130903176;
    public static int notification_template_icon_group = 2130903177;
    public static int notification_template_part_chronometer = 2130903181;
    public static int notification_template_part_time = 2130903182;
}
