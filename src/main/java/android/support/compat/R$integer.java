/*
 * Holds the ID of one integer resource, read as a non-final field.
 */
package android.support.compat;

public final class R$integer {
    public static int status_bar_notification_info_maxnum = 0x7f0c0007;
}
