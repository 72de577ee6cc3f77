/*
 * Queues ConnectionSteps for the VPN service and runs them once the service is bound and
 * connected. enqueue adds the step, starts and binds the service if no binding is held, and drains
 * the queue when the connection is up; onServiceConnected drains whatever was queued while
 * binding. Each drained step runs on a background thread through AppContext.runInBackground. bound
 * and connected are volatile and are changed under LOCK, the application-wide lock.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import alterel.vpn.service.VpnService;

public abstract class VpnServiceConnection extends VpnState3 implements ServiceConnection {
    public static final Object LOCK = AppContext.LOCK;
    private final CommandQueue commandQueue = new CommandQueue();
    public volatile boolean connected;
    public final TunnelController options;
    public final StoredVpnProfile profile;
    public volatile boolean bound;

    public VpnServiceConnection(TunnelController options, StoredVpnProfile profile) {
        // A null options or profile is replaced by the application instance or the unknown profile
        // before the null check.
        this.options = (TunnelController) Preconditions.checkNotNull(options != null ? options : AppConstants.appInstance);
        this.profile = (StoredVpnProfile) Preconditions.checkNotNull(profile != null ? profile : ProfileRegistry.UNKNOWN_PROFILE);
    }

    private void drainQueue() {
        while (true) {
            ConnectionStep cmd = (ConnectionStep) this.commandQueue.poll();
            if (cmd != null) {
                AppContext.runInBackground(cmd);
            } else {
                return;
            }
        }
    }

    /**
     * The three steps take the lock separately, so a step added here may instead be drained by a
     * concurrent onServiceConnected.
     */
    public final void enqueue(ConnectionStep cmd) {
        synchronized (LOCK) {
            this.commandQueue.add(cmd);
        }
        synchronized (LOCK) {
            if (!this.bound) {
                AppContext.app.startService(VpnService.SERVICE_INTENT);
                this.bound = AppContext.app.bindService(VpnService.SERVICE_INTENT, this, 5);
            }
        }
        synchronized (LOCK) {
            if (this.connected) {
                drainQueue();
            }
        }
    }

    public abstract void stopVpnService();

    // Returns true and notifies when still bound although the service is no longer running.
    public final boolean isServiceLost() {
        synchronized (LOCK) {
            if (!this.bound) {
                return false;
            }
        }
        // bound is checked again after the scan because the binding may drop while the running
        // services are listed.
        String serviceClass = VpnService.class.getName();
        for (ActivityManager.RunningServiceInfo service : AppContext.activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.equals(service.service.getClassName())) {
                return false;
            }
        }
        synchronized (LOCK) {
            if (!this.bound) {
                return false;
            }
        }
        stopVpnService();
        return true;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (LOCK) {
            this.connected = true;
            VpnServiceStub.asInterface(service);
            drainQueue();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (LOCK) {
            // Clearing bound makes the next enqueue start and bind the service again.
            this.bound = false;
            if (this.connected) {
                drainQueue();
            }
        }
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
