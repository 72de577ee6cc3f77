/*
 * Holds the ID of one string resource, as a non-final static int.
 */
package android.support.compat;

public final class R$string {
    public static int status_bar_notification_info_overflow = 0x7f08001d;
}
