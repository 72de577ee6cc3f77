/*
 * Watches connectivity, Wi-Fi, screen-on and user-present broadcasts plus a repeating alarm, and
 * asks the tunnel manager to reconnect on each one. startMonitoring must run first: it reconnects,
 * records network readiness, sets the active flag, registers the receiver and schedules the alarm.
 * stopMonitoring disconnects, clears the flag and unregisters the receiver. onReceive compares
 * current readiness with the stored value and reports an always-on change only when the two
 * differ. Both static flags are read and written only under the app-wide lock.
 */
package alterel.vpn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import alterel.app.AlteRelApplication;

import java.util.Calendar;

import unnamed.AppContext;
import unnamed.EnableableReceiver;
import unnamed.Preconditions;
import unnamed.TunnelManager;

/**
 * Handles changes in network state by forwarding them to the tunnel manager.
 */
public final class VpnBroadcastReceiver extends EnableableReceiver {

    /** {@code true} iff broadcast receiver and alarm intent are activated. */
    private static boolean monitoringActive;
    /** Network readiness seen at the last check. */
    private static boolean lastNetworkState;

    /**
     * Starts periodic connection checks and {@link #onReceive(Context, Intent)}.
     */
    public static void startMonitoring() {
        // Fails fast if the application has not created the receiver instance, which registration
        // needs.
        final VpnBroadcastReceiver receiver = (VpnBroadcastReceiver) Preconditions.checkNotNull(AlteRelApplication.vpnBroadcastReceiver);
        TunnelManager.handleAlwaysOnChange(false);
        TunnelManager.reconnect();
        synchronized (AppContext.LOCK) {
            // Seeds the baseline, so a later broadcast counts as a change only if readiness
            // differs from now.
            lastNetworkState = TunnelManager.isNetworkReady();
            monitoringActive = true;
        }
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        receiver.register(filter);
        final Intent intent = new Intent(AppContext.app, VpnBroadcastReceiver.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(AppContext.app, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Fires at once, then about every 30000 ms with inexact timing, as an explicit broadcast
        // to this receiver.
        AppContext.alarmManager
                .setInexactRepeating(AlarmManager.RTC, Calendar.getInstance().getTimeInMillis(), 30000L, pendingIntent);
    }

    /**
     * Stops periodic connection checks and {@link #onReceive(Context, Intent)}.
     */
    public static void stopMonitoring() {
        TunnelManager.disconnect();
        synchronized (AppContext.LOCK) {
            monitoringActive = false;
        }
        final VpnBroadcastReceiver receiver = AlteRelApplication.vpnBroadcastReceiver;
        if (receiver != null) {
            receiver.unregister();
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // while the app is quitting, only reset the remembered network state
        if (AlteRelApplication.isQuitting()) {
            synchronized (AppContext.LOCK) {
                // Cleared so that, after quitting, a ready network reads as a change at the next
                // check.
                lastNetworkState = false;
            }
            return;
        }
        // ignore intents after broadcast receiver has been stopped
        synchronized (AppContext.LOCK) {
            // Any broadcast arriving while monitoring is off, including later alarm ticks, stops
            // here.
            if (!monitoringActive) {
                return;
            }
        }
        final boolean networkState = TunnelManager.isNetworkReady();
        final boolean changed;
        synchronized (AppContext.LOCK) {
            // For example, stored false and now true gives changed = true and stores true; an
            // identical broadcast after that gives false.
            changed = networkState != lastNetworkState;
            lastNetworkState = networkState;
        }
        if (changed) {
            TunnelManager.handleAlwaysOnChange(true);
        }
        // Runs on every accepted broadcast, whether or not readiness changed.
        TunnelManager.reconnect();
    }
}
