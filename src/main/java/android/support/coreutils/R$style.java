/*
 * Holds integer identifiers for compat notification styles: text appearances for the base, info,
 * second line, time and title, and widget styles for the action container and action text.
 */
package android.support.coreutils;

public final class R$style {
    public static int TextAppearance_Compat_Notification = 2131296300;
    public static int TextAppearance_Compat_Notification_Info = 2131296301;
    /**
     * Line2 holds the highest value, 2131296306, even though it is listed third.
     */
    public static int TextAppearance_Compat_Notification_Line2 = 2131296306;
    public static int TextAppearance_Compat_Notification_Time = 2131296302;
    public static int TextAppearance_Compat_Notification_Title = 2131296303;
    public static int Widget_Compat_NotificationActionContainer = 2131296304;
    public static int Widget_Compat_NotificationActionText = 2131296305;
}
