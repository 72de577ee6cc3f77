/*
 * Holds two integer resource identifiers; cancel_button_image_alpha has the lower value,
 * 2131492864.
 */
package android.support.v13;

public final class R$integer
{
    public static int cancel_button_image_alpha = 2131492864;
    public static int status_bar_notification_info_maxnum = 2131492871;
    
    public R$integer() {
        super();
    }
}
