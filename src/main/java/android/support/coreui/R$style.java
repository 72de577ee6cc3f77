/*
 * Maps text appearance and widget style names to IDs; Line2 takes 0x7f090032, after the unbroken
 * run 0x7f09002c to 0x7f090031 used by the others.
 */
package android.support.coreui;

public final class R$style {
    public static int TextAppearance_Compat_Notification = 0x7f09002c;
    public static int TextAppearance_Compat_Notification_Info = 0x7f09002d;
    public static int TextAppearance_Compat_Notification_Line2 = 0x7f090032;
    public static int TextAppearance_Compat_Notification_Time = 0x7f09002e;
    public static int TextAppearance_Compat_Notification_Title = 0x7f09002f;
    public static int Widget_Compat_NotificationActionContainer = 0x7f090030;
    public static int Widget_Compat_NotificationActionText = 0x7f090031;
}
