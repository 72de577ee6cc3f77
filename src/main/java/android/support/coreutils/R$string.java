/*
 * Holds one integer identifier, for the notification info overflow string.
 */
package android.support.coreutils;

public final class R$string {
    public static int status_bar_notification_info_overflow = 2131230749;
}
