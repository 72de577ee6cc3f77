/*
 * Holds twelve style identifiers for compat notification text and widgets: the seven shared with
 * android.support.transition.R$style and five _Media variants.
 */
package android.support.v13;

public final class R$style
{
    public static int TextAppearance_Compat_Notification = 2131296300;
    public static int TextAppearance_Compat_Notification_Info = 2131296301;
    /**
     * The five _Media styles take 2131296265–2131296269, which is below the 2131296300–2131296306
     * range of the shared styles, so field order and value order differ.
     */
    public static int TextAppearance_Compat_Notification_Info_Media = 2131296265;
    public static int TextAppearance_Compat_Notification_Line2 = 2131296306;
    public static int TextAppearance_Compat_Notification_Line2_Media = 2131296269;
    public static int TextAppearance_Compat_Notification_Media = 2131296266;
    public static int TextAppearance_Compat_Notification_Time = 2131296302;
    public static int TextAppearance_Compat_Notification_Time_Media = 2131296267;
    public static int TextAppearance_Compat_Notification_Title = 2131296303;
    public static int TextAppearance_Compat_Notification_Title_Media = 2131296268;
    public static int Widget_Compat_NotificationActionContainer = 2131296304;
    public static int Widget_Compat_NotificationActionText = 2131296305;
    
    public R$style() {
        super();
    }
}
