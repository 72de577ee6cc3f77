/*
 * Keeps exactly one current VpnConnection under the shared app lock, using a single idle
 * connection when nothing runs. Starting a connection while another is live clears the queue,
 * enqueues the new one and sends DISCONNECT to the current one. When a connection reports through
 * onConnectionFinished that it has finished, switchConnection picks the next one: the queue head,
 * a restart of the remembered always-up profile, or the web-filter profile. While the network is
 * down, requests are parked in the queue instead. vpnService is set by attachService and cleared
 * by detachService only for the same instance, and connections read it to build their tunnel.
 */
package unnamed;

import android.net.NetworkInfo;

import alterel.app.AlteRelApplication;
import alterel.endpoint.Endpoint;
import alterel.vpn.service.VpnService;
import alterel.webfilter.WebFilter;

public final class TunnelManager {
    /** Lock object for the manager state. */
    private static final Object LOCK = AppContext.LOCK;

    /**
     * Compared by identity: currentConnection equals this object whenever no real connection is
     * active.
     */
    private static final VpnConnection idleConnection = new IdleConnection();
    /**
     * Connections waiting for the current one to finish or for the network; startConnection leaves
     * one entry, while switchConnection pushes newConn to the front when offline.
     */
    private static final PendingQueue pendingConnections = new PendingQueue();

    private static VpnService vpnService = null;
    /**
     * Profile to restart automatically after a disconnect; connect and stopConnection clear it.
     */
    private static StoredVpnProfile lastProfile = null;
    private static VpnConnection currentConnection = idleConnection;
    /**
     * Set when a finished connection failed to establish its tunnel, holding back automatic
     * restarts until a queued connection starts or handleAlwaysOnChange resets it.
     */
    private static volatile boolean suppressAutoStart = false;

    /**
     * Returns the connection current when the service binds, which may be the idle one.
     */
    public static VpnConnection attachService(VpnService service) {
        synchronized (LOCK) {
            vpnService = service;
            VpnConnection conn = currentConnection;
            return conn;
        }
    }

    /**
     * Clears the remembered profile and the outgoing connection's alwaysUp first, so a later
     * rememberProfile call for that connection stores nothing.
     */
    public static void connect(TunnelController root, StoredVpnProfile profile, String host, String username, String password) {
        synchronized (LOCK) {
            VpnConnection conn = currentConnection;
            lastProfile = null;
            conn.alwaysUp = false;
            startConnection(root, profile, host, username, password);
        }
    }

    /**
     * Caller holds LOCK. Resets to idle first, then chooses: the given connection, else the queue
     * head, else a restart of lastProfile if it is always-up and not suppressed, else the
     * web-filter profile when the filter is enabled and not suppressed. While quitting nothing
     * starts.
     */
    private static void switchConnection(VpnConnection disconnected, VpnConnection newConn) {
        boolean suppress = AlteRelApplication.isQuitting();
        currentConnection = idleConnection;
        if (suppress) {
            return;
        }
        if (!isNetworkReady()) {
            if (newConn != null) {
                pendingConnections.addFirst(newConn);
            }
            return;
        }
        if (newConn == null) {
            // A restart is considered only with a remembered profile; when it equals the finished
            // connection's profile, disconnected.isUpdateDue() must also hold, otherwise it is
            // always considered.
            boolean shouldSchedule = lastProfile != null && (disconnected.profile.equals(lastProfile) ? disconnected.isUpdateDue() : true);
            // A failed establish turns suppression on; taking a queued connection below turns it
            // off again.
            if (disconnected.wasEstablishFailed) {
                suppressAutoStart = true;
            }
            newConn = pendingConnections.poll();
            if (newConn != null) {
                suppressAutoStart = false;
            } else {
                if (shouldSchedule && lastProfile != null) {
                    // Suppressed or no longer always-up: forget the profile and fall through to
                    // the web-filter choice.
                    if (suppressAutoStart || !lastProfile.isAlwaysUp()) {
                        lastProfile = null;
                    } else {
                        // Returns right after starting the restart, which skips the web-filter
                        // fallback below.
                        AppConstants.appInstance.setProfile(lastProfile);
                        newConn = new VpnConnection(AppConstants.appInstance, lastProfile, null, null, null);
                        if (newConn != null) {
                            currentConnection = newConn;
                            newConn.dispatchEvent(VpnState.START);
                            return;
                        }
                        return;
                    }
                }
                if (!WebFilter.isEnabled()) {
                    newConn = null;
                } else if (suppressAutoStart) {
                    newConn = null;
                } else {
                    newConn = new VpnConnection(new TunnelController(), ProfileRegistry.WEB_FILTER, null, null, null);
                }
            }
        }
        // The chosen connection becomes current before START is dispatched to it.
        if (newConn != null) {
            currentConnection = newConn;
            newConn.dispatchEvent(VpnState.START);
        }
    }

    /**
     * Builds the connection outside the lock. When idle it starts at once; otherwise it becomes
     * the only queued entry and the current connection gets DISCONNECT, so it starts when
     * onConnectionFinished runs for the old one. The new connection is returned even if it was
     * only queued or parked offline.
     */
    public static VpnConnection startConnection(TunnelController task, StoredVpnProfile profile, String host, String username, String password) {
        VpnConnection newConn = new VpnConnection(task, profile, host, username, password);
        synchronized (LOCK) {
            VpnConnection current = currentConnection;
            if (current == idleConnection) {
                switchConnection(current, newConn);
            } else {
                pendingConnections.clear();
                pendingConnections.add(newConn);
                current.dispatchEvent(VpnState.DISCONNECT);
            }
            return newConn;
        }
    }

    /**
     * Clears the reference only on a match, so a stale service detaching late cannot drop a newer
     * one.
     */
    public static void detachService(VpnService service) {
        synchronized (LOCK) {
            if (service == vpnService) {
                vpnService = null;
            }
        }
    }

    /**
     * Stores conn's profile for restart only if conn is always-up, its update is due and the
     * profile needs no credentials. A running web-filter connection is then disconnected; on
     * finish its profile differs from lastProfile, so switchConnection restarts the stored one.
     */
    public static void rememberProfile(VpnConnection conn) {
        synchronized (LOCK) {
            VpnConnection active = currentConnection;
            if (conn.alwaysUp && conn.isUpdateDue() && !conn.profile.usesCredentials()) {
                lastProfile = conn.profile;
                if (ProfileRegistry.WEB_FILTER == active.profile) {
                    active.dispatchEvent(VpnState.DISCONNECT);
                }
            }
        }
    }

    /**
     * Ignores reports from connections that are no longer current; when idle it still runs
     * selection so a pending entry can start.
     */
    public static void onConnectionFinished(VpnConnection conn) {
        synchronized (LOCK) {
            VpnConnection current = currentConnection;
            if (current == idleConnection || current == conn) {
                switchConnection(current, null);
            }
        }
    }

    /**
     * Explicit stop: clears restart state and sets userDisconnected before DISCONNECT; calls for
     * the idle connection or a non-current one do nothing.
     */
    public static void stopConnection(VpnConnection conn) {
        synchronized (LOCK) {
            VpnConnection current = currentConnection;
            if (conn != idleConnection && conn == current) {
                lastProfile = null;
                conn.alwaysUp = false;
                conn.userDisconnected = true;
                conn.dispatchEvent(VpnState.DISCONNECT);
            }
        }
    }

    /**
     * False while quitting, and in debug builds when a specific other package is installed.
     * Otherwise true if Endpoint.host(4) is non-empty or the active network is connected or
     * connecting.
     */
    public static boolean isNetworkReady() {
        boolean result = false;
        boolean debug = AppConstants.isDebug;
        if (!AlteRelApplication.isQuitting() && (!debug || !AppContext.isPackageInstalled("com.fortinet.alterel"))) {
            if (!NetUtils.isEmpty(Endpoint.host(4))) {
                result = true;
            } else {
                NetworkInfo active = AppContext.connectivityManager.getActiveNetworkInfo();
                if (active != null && active.isConnectedOrConnecting()) {
                    result = true;
                }
            }
        }
        return result;
    }

    public static VpnConnection getCurrentConnection() {
        synchronized (LOCK) {
            return currentConnection;
        }
    }

    public static VpnService getVpnService() {
        synchronized (LOCK) {
            return vpnService;
        }
    }

    public static void disconnect() {
        synchronized (LOCK) {
            VpnConnection conn = currentConnection;
            if (conn != idleConnection) {
                conn.dispatchEvent(VpnState.DISCONNECT);
            }
        }
    }

    /**
     * True only while quitting, with no current connection and no bound service; the quitting
     * check runs before the lock is taken.
     */
    public static boolean isIdle() {
        if (AlteRelApplication.isQuitting()) {
            synchronized (LOCK) {
                if (currentConnection == idleConnection) {
                    if (vpnService == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * When idle this re-runs normal selection instead of restarting anything.
     */
    public static void reconnect() {
        synchronized (LOCK) {
            VpnConnection current = currentConnection;
            if (current == idleConnection) {
                switchConnection(current, null);
            } else {
                // Restarts with the same parameters only if the bound service stopped running;
                // startConnection queues the copy and disconnects the current connection.
                if (current.isServiceLost()) {
                    startConnection(current.options, current.profile,
                            current.server, current.user, current.password);
                }
            }
        }
    }

    public static boolean isRunning() {
        synchronized (LOCK) {
            VpnService service = vpnService;
            return service != null;
        }
    }

    /**
     * Clears suppression, then either runs selection when idle or, when always-on is being
     * enabled, disconnects a running web-filter connection so selection can replace it.
     */
    public static void handleAlwaysOnChange(boolean enabled) {
        synchronized (LOCK) {
            suppressAutoStart = false;
            VpnConnection current = currentConnection;
            if (current == idleConnection) {
                switchConnection(current, null);
            } else {
                if (enabled) {
                    if (current.profile == ProfileRegistry.WEB_FILTER) {
                        current.dispatchEvent(VpnState.DISCONNECT);
                    }
                }
            }
        }
    }
}
