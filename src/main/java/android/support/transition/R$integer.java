/*
 * Holds a single integer resource identifier in a public static field.
 */
package android.support.transition;

public final class R$integer
{
    public static int status_bar_notification_info_maxnum = 2131492871;
    
    public R$integer() {
        super();
    }
}
