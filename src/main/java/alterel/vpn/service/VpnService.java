package alterel.vpn.service;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AppContext;
import unnamed.ResourceIds2;
import unnamed.RevokeBinder;
import unnamed.StatusNotifications;
import unnamed.TunnelManager;
import unnamed.VpnConnection;
import unnamed.VpnServiceConnection;
import unnamed.VpnState;
import unnamed.VpnState3;
import unnamed.LogTags;

/**
 * Binds and connects to {@link VpnServiceConnection} and runs in foreground.
 */
public final class VpnService extends android.net.VpnService {

    /** Cached notification ID. */
    public static final int SERVICE_NOTIFICATION_ID = 123;
    /** Cached service intent. */
    public static final Intent SERVICE_INTENT = new Intent(AppContext.app, VpnService.class);
    /** Binder returned from {@link #onBind(Intent)}. */
    private static final IBinder binder = new RevokeBinder();
    /** Foreground notification. */
    private static final Notification foregroundNotification;
    /** Initializes foreground notification. */
    static {
        final VpnState3 state = new VpnState3();
        // Built once at class load and shared by every instance, so each startForeground call gets
        // the same Notification object.
        foregroundNotification = StatusNotifications.buildNotification(state, ResourceIds2.app_name, null, state.notificationState, true);
    }

    /**
     * Tag for Logger.
     */
    private final String TAG;
    /** Handles connections to the VPN server. */
    private VpnConnection connection;

    {
        this.TAG = LogTags.getTag();
    }

    /**
     * Unbinds and disconnects {@code connectionToUnbind} and stops and cancels {@code serviceToStop} and its notification.
     *
     * @param serviceToStop    specify to also stop foreground service
     * @param connectionToUnbind specify to also unbind service connection
     */
    public static void stopService(final VpnService serviceToStop, final VpnConnection connectionToUnbind) {
        // disconnects and unbinds the connection
        if (connectionToUnbind != null) {
            connectionToUnbind.dispatchEvent(VpnState.DISCONNECT);
            synchronized (VpnServiceConnection.LOCK) {
                // bound is cleared even when not connected. connected is reset under the lock
                // before unbinding, so repeated calls unbind at most once. Failures from
                // unbindService are ignored.
                connectionToUnbind.bound = false;
                if (connectionToUnbind.connected) {
                    connectionToUnbind.connected = false;
                    try {
                        AppContext.app.unbindService(connectionToUnbind);
                    }
                    catch (final Throwable ex) {
                    }
                }
            }
        }
        // cancels the foreground notification
        AppContext.notificationManager.cancel(SERVICE_NOTIFICATION_ID);
        // stops service, e.g. foreground service
        if (serviceToStop != null) {
            serviceToStop.stopForeground(true);
            serviceToStop.stopSelf();
        }
        // requests to stop the service
        try {
            // This also reaches a running instance that was not passed in, and any failure is
            // ignored.
            AppContext.app.stopService(VpnService.SERVICE_INTENT);
        }
        catch (final Throwable ex) {
        }
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        connection = TunnelManager.attachService(this);
        // Enters the foreground right after attaching, using the fixed ID that stopService
        // cancels.
        startForeground(SERVICE_NOTIFICATION_ID, foregroundNotification);
    }

    @Override
    public final void onDestroy() {
        // Teardown comes before detach, so the tunnel manager still holds this service while the
        // connection is dropped.
        stopService(this, connection);
        TunnelManager.detachService(this);
        super.onDestroy();
    }

    @Override
    public final void onRevoke() {
        // Called when VPN permission is withdrawn. It does the same teardown as onDestroy, but
        // detaching waits for onDestroy.
        stopService(this, connection);
        super.onRevoke();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The system recreates the service after a kill with a null intent, which is never read
        // here.
        return START_STICKY;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
