/*
 * Holds a single string resource identifier in a public static field.
 */
package android.support.transition;

public final class R$string
{
    public static int status_bar_notification_info_overflow = 2131230749;
    
    public R$string() {
        super();
    }
}
