/*
 * Holds one integer identifier, for the status bar notification info maximum.
 */
package android.support.coreutils;

public final class R$integer {
    public static int status_bar_notification_info_maxnum = 2131492871;
}
