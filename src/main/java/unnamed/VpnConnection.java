/*
 * Models one VPN session: its tunnel, socket and web-filter descriptors, a worker task, a 1-second
 * check timer and a watchdog, all driven by a state object in currentState. dispatchEvent looks up
 * an action for the event in the current state's transition map and runs it outside the lock, and
 * setState swaps states and calls their onStop and onStart hooks. establishTunnel configures the
 * platform VpnService.Builder from a network config, setupTunnelDevice passes the tunnel fd to the
 * native web filter, and startVpnThread starts the protocol task. disconnectTunnel and
 * performDestroy take the session down, and only performDestroy also tells TunnelManager the
 * connection finished.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import alterel.app.NativeWebFilter;
import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;
import alterel.vpn.service.VpnService;
import alterel.webfilter.WebFilter;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

public class VpnConnection extends VpnServiceConnection {
    /**
     * Returned by establish(); setupTunnelDevice detaches its fd for native code, and
     * disconnectTunnel closes and clears it.
     */
    public ParcelFileDescriptor tunnelDescriptor;
    public ParcelFileDescriptor socketDescriptor;
    /**
     * Set only when native setup returns a valid fd and the profile is not the web-filter type.
     */
    public ParcelFileDescriptor webFilterDescriptor;
    
    /**
     * Filled by establishTunnel only when tunnel DNS is used.
     */
    public InetAddress[] dnsServers;

    /**
     * Stays -1 until setErrorResource records a positive resource ID.
     */
    public int lastErrorResId;

    public volatile boolean ipv6;
    public volatile boolean wasPrepared;
    public volatile boolean userDisconnected;
    public boolean keepTunnel;
    public volatile boolean stopRequested;
    /**
     * Set true at the start of establishTunnel and cleared only on success; TunnelManager reads it
     * to suppress auto-start.
     */
    public volatile boolean wasEstablishFailed;
    /**
     * Marks the connection for automatic restart; establishTunnel clears it for the attempt and
     * restores it only on success.
     */
    public volatile boolean alwaysUp;
    public boolean isSilent;
    public volatile boolean useTunnelDns;

    /**
     * Same object as TunnelManager's lock, so connection and manager state change under one
     * monitor.
     */
    public final Object LOCK = AppContext.LOCK;
    private final TimerHolder timerGroup;

    private ConnectionTask vpnThread;

    public final StatusPoller watchdog;

    /**
     * Guarded by LOCK; begins as the initial state.
     */
    private ConnectionStep2 currentState;
    public final String server;
    public final String user;
    public final String password;

    {
        this.timerGroup = new TimerHolder();
        this.watchdog = new StatusPoller();

        this.lastErrorResId = -1;
        this.currentState = VpnState2.INITIAL_STATE;
    }

    /**
     * Refreshes the profile before copying its title into the notification detail, and starts with
     * the connecting title.
     */
    public VpnConnection(TunnelController task, StoredVpnProfile profile, String serverName, String user, String credential) {
        super(task, profile);
        this.server = StringUtils.nullToEmpty(serverName);
        this.user = StringUtils.nullToEmpty(user);
        this.password = StringUtils.nullToEmpty(credential);
        this.profile.refresh();
        this.detail = this.profile.title;
        this.notificationState = NotificationChannel2.FOURTH;
        this.titleResId = ResourceIds2.notification_connecting_title;
    }

    /**
     * Kills leftover daemons before asking the factory; an exception or null result kills them
     * again and yields null, so callers only check for null.
     */
    private ConnectionTask createVpnThread(ConnectionFactory factory) {
        killVpnDaemon();
        ConnectionTask t = null;
        try {
            if (factory != null) {
                t = factory.createConnection(this);
            }

            if (t != null) {
                return t;
            }
        } catch (Throwable ignored) {
        }

        killVpnDaemon();
        return null;
    }

    private static void stopThread(ConnectionTask t) {
        if (t != null) {
            t.teardown();
        }
    }

    /**
     * True when the lock state is set and the web filter is disabled.
     */
    public static boolean isLockedWithoutWebFilter() {
        StoredVpnProfile webFilterProfile = ProfileRegistry.WEB_FILTER;
        return LockState.isLocked() && WebFilter.isDisabled();
    }

    public static boolean canEditSettings() {
        return ProfileRegistry.WEB_FILTER.isEditable();
    }

    /**
     * Resets native tun setup unless skipWebFilter is set, stops the descriptor socket server and
     * kills daemons, all under LOCK.
     */
    private void tearDownTunnel() {
        synchronized (LOCK) {
            if (!AppConstants.skipWebFilter) {
                NativeWebFilter.setupTun(null, -1, false);
            }
            DescriptorSocketServer.stop();
            killVpnDaemon();
        }
    }

    /**
     * A positive foundPid after both kill passes is only logged; nothing else reacts to it.
     */
    public static void killVpnDaemon() {
        ProcessWatcher pw = new ProcessWatcher();
        IpsecConnector.killDaemons(pw);
        SslTunnelConnector.killDaemons(pw);
        boolean denied = pw.foundPid > 0;
        if (denied) {
            Log.i(AppContext.appName, "Permission denied while killing VPN daemon: reboot?");
        }
    }

    /**
     * Prefers the error message over the detail text whenever one is set.
     */
    public final void notifyStatus(int titleResId, int progress) {
        String body = !TextUtils.isEmpty(errorMessage) ? errorMessage : detail;
        postNotification(titleResId, body, progress);
    }

    /**
     * Ongoing is TRUE for active states, FALSE for DISCONNECTED and ERROR, and null for other
     * states, which skips posting. The fixed ID makes each post replace the previous notification.
     */
    public final void postNotification(int iconId, String text, int progress) {
        Boolean ongoing;
        switch (getState()) {
            case ESTABLISHING: case CONNECTED:
                ongoing = Boolean.TRUE; break;
            default:
                ongoing = null; break;
            case PROTECTING: case TUNNELLING:
                ongoing = Boolean.TRUE; break;
            case DISCONNECTED: case ERROR:
                ongoing = Boolean.FALSE; break;
            case DESCRIPTORS: case STARTING: case INITIAL:
                ongoing = Boolean.TRUE; break;
        }
        if (ongoing != null) {
            Notification notification = StatusNotifications.buildNotification(this, iconId, text, progress, ongoing);
            AppContext.notificationManager.notify(123, notification);
        }
    }

    /**
     * Only the swap is locked; onStop and onStart run outside LOCK, and an exception in one is
     * swallowed so the other still runs.
     */
    public final void setState(ConnectionStep2 newState) {
        ConnectionStep2 old;
        synchronized (LOCK) {
            old = currentState;
            currentState = newState;
        }
        try { old.onStop(this); } catch (Throwable ignored) { }
        try { newState.onStart(this); } catch (Throwable ignored) { }
    }

    /**
     * An event applies only if the current state's priority is in the event's allowed set, with
     * the action taken from that state's transition map. A missing map raises a caught
     * NullPointerException and means no action. The action runs after the lock is released, and
     * its exceptions are swallowed.
     */
    public void dispatchEvent(VpnState event) {
        StateAction action = null;
        synchronized (LOCK) {
            ConnectionStep2 current = currentState;
            try {
                VpnState2 state = current.priority;
                if (event.transitions.contains(state)) {
                    TransitionMap map = VpnState2.TRANSITIONS.get(current);
                    action = map.get(event);
                }
            } catch (NullPointerException ignored) {
                action = null;
            }
        }
        if (action != null) {
            try { action.apply(this); } catch (Throwable ignored) { }
        }
    }

    /**
     * Returns false when no service is bound. During the attempt alwaysUp is false and
     * wasEstablishFailed is true, and both are restored only when establish() returns a
     * descriptor, so any failure leaves the connection marked failed and not always-up.
     */
    public final boolean establishTunnel(NetworkInfo cfg) {
        boolean established = false;
        VpnService service = TunnelManager.getVpnService();
        if (service == null) return false;

        boolean restoreAlwaysUp = this.alwaysUp;
        Object[] log = new Object[]{this, service, ":", "hasAlwaysUp", this.alwaysUp, "->", false, "wasEstablishFailed", this.wasEstablishFailed, "->", true, "wasPrepared", this.wasPrepared};
        this.alwaysUp = false;
        this.wasEstablishFailed = true;

        try {
            synchronized (LOCK) {
                VpnService.Builder builder = service.new Builder();
                try {
                    // Failure to exclude the package, for example when it is not installed, is
                    // ignored.
                    builder.addDisallowedApplication("com.android.vending");
                } catch (Exception ignored) {
                }

                // Session name falls back from the profile title to the secondary address text,
                // then to the app name; a non-empty chosen name is trimmed.
                String session = this.profile.title;
                if (TextUtils.isEmpty(session) && cfg.secondaryDns != null) {
                    session = cfg.secondaryDns.getHostAddress();
                }
                if (TextUtils.isEmpty(session)) {
                    session = AppContext.appName;
                } else {
                    session = session.trim();
                }
                builder.setSession(session);
                this.detail = session;

                Intent intent = new Intent(AppContext.app, MainActivity.class);
                // Newer Android versions require an explicit mutability flag on PendingIntents.
                PendingIntent pi = PendingIntent.getActivity(AppContext.app, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                if (pi != null) {
                    builder.setConfigureIntent(pi);
                }

                // The primary address becomes the interface address, with its prefix from
                // IpAddresses.getAddressBits, and is kept as serverAddress.
                if (cfg.primaryDns != null) {
                    InetAddress addr = cfg.primaryDns;
                    builder.addAddress(addr, IpAddresses.getAddressBits(addr));
                    this.serverAddress = addr;
                }

                StoredVpnProfile webFilterProfile = this.profile;
                boolean dnsRouting = false;
                if (webFilterProfile.type == ProfileType.WEBFILTER) {
                    dnsRouting = true;
                }

                // With tunnel DNS only the alternate address goes to the system, and the config's
                // servers are kept in dnsServers. For the web-filter type, or when routes exist,
                // the alternate address is also put into routeMap before the routes are read
                // below.
                if (this.useTunnelDns) {
                    InetAddress altDns = AppConstants.altAddress;
                    builder.addDnsServer(altDns);
                    Log.i(AppContext.appName, "addDnsServer " + altDns.getHostAddress());
                    if (dnsRouting || cfg.hasRoutes()) {
                        int prefix = IpAddresses.getAddressBits(altDns);
                        cfg.routeMap.put(altDns, prefix);
                    }
                    this.dnsServers = cfg.dnsServers;
                } else {
                    if (cfg.dnsServers != null) {
                        for (InetAddress dns : cfg.dnsServers) {
                            if (dns == null) continue;
                            builder.addDnsServer(dns);
                            Log.i(AppContext.appName, "addDnsServer " + dns.getHostAddress());
                        }
                    }
                }

                // Suffixes are trimmed and lower-cased, and blank ones are skipped.
                if (cfg.dnsSuffixes != null) {
                    for (String suffix : cfg.dnsSuffixes) {
                        if (!TextUtils.isEmpty(suffix)) {
                            String s = suffix.trim().toLowerCase();
                            if (!TextUtils.isEmpty(s)) {
                                builder.addSearchDomain(s);
                                Log.i(AppContext.appName, "addSearchDomain " + s);
                            }
                        }
                    }
                }

                boolean noDefaultRoute = false;
                // The flag becomes true once any non-null route is added. Then only those routes
                // plus host routes to the secondary and tertiary addresses are used; with no
                // routes, a single anyAddress route of prefix 0 sends all traffic into the tunnel.
                if (cfg.hasRoutes()) {
                    Set<Map.Entry<InetAddress, Integer>> routes = cfg.routeMap.entrySet();
                    // Thirty or more routes only trigger a toast and a log line; every route is
                    // still added.
                    if (30 <= routes.size()) {
                        AppContext.showToastForResource(ResourceIds2.ssltunnel_too_many_routes);
                        Log.i(AppContext.appName, "Your device may not support 30+ routes");
                    }
                    Iterator<Map.Entry<InetAddress, Integer>> iter = routes.iterator();
                    while (iter.hasNext()) {
                        Map.Entry<InetAddress, Integer> entry = iter.next();
                        InetAddress addr = entry.getKey();
                        if (addr == null) continue;
                        int prefix = entry.getValue();
                        builder.addRoute(addr, prefix);
                        noDefaultRoute = true;
                        Log.i(AppContext.appName, "addRoute " + addr.getHostAddress() + "/" + prefix);
                    }
                } else {
                    noDefaultRoute = false;
                }

                if (noDefaultRoute) {
                    if (cfg.secondaryDns != null) {
                        this.backupAddress = cfg.secondaryDns;
                        int prefix = IpAddresses.getAddressBits(cfg.secondaryDns);
                        builder.addRoute(cfg.secondaryDns, prefix);
                        Log.i(AppContext.appName, "addRoute " + cfg.secondaryDns.getHostAddress() + "/" + prefix);
                    }
                    if (cfg.tertiaryDns != null) {
                        int prefix = IpAddresses.getAddressBits(cfg.tertiaryDns);
                        builder.addRoute(cfg.tertiaryDns, prefix);
                        Log.i(AppContext.appName, "addRoute " + cfg.tertiaryDns.getHostAddress() + "/" + prefix);
                    }
                } else {
                    if (cfg.secondaryDns != null) {
                        this.backupAddress = cfg.secondaryDns;
                    }
                    builder.addRoute(IpAddresses.anyAddress, 0);
                    Log.i(AppContext.appName, "addRoute " + IpAddresses.anyAddress.getHostAddress() + "/" + 0);
                }

                // establish() returns null when the app is not the prepared VPN app, which leaves
                // the failure flags set.
                this.tunnelDescriptor = builder.establish();
                if (this.tunnelDescriptor != null) {
                    this.alwaysUp = restoreAlwaysUp;
                    this.wasEstablishFailed = false;
                    established = true;
                }
            }
        } catch (NumberFormatException ignored) {
        } catch (IllegalArgumentException ignored) {
        } catch (IllegalStateException ignored) {
        } catch (SecurityException ignored) {
        } catch (Throwable ignored) {
        }

        // Any exception while building lands here with established still false and the failure
        // flags in place.
        return established;
    }

    public final void notifyProgress(int percent) {
        AppContext.runInBackground(new StatusQueryStep(this, percent));
    }

    /**
     * With a running task the error goes through it; otherwise it is recorded here and ERROR is
     * dispatched.
     */
    public final void showErrorResource(int resId) {
        ConnectionTask task = getVpnThread();
        if (task != null) {
            task.fail(resId);
            return;
        }
        setErrorResource(resId);
    }

    /**
     * Non-positive IDs skip recording, but ERROR is still dispatched.
     */
    public final void setErrorResource(int resId) {
        if (resId > 0) {
            String msg = AppContext.resources.getString(resId);
            synchronized (LOCK) {
                this.lastErrorResId = resId;
                recordMessage(msg, false);
            }
        }
        dispatchEvent(VpnState.ERROR);
    }

    public final void postMessage(String msg) {
        AppContext.runInBackground(new TokenSubmitStep(this, msg));
    }

    public final void postStatusText(String text) {
        AppContext.runInBackground(new ChallengeReplyStep(this, text));
    }

    public final void refreshUi() {
        RefreshUiTask task = new RefreshUiTask(this);
        AppContext.app.runUi(task);
    }

    /**
     * && binds first: true when the web filter is active, or when this profile is active and uses
     * tunnel DNS.
     */
    public final boolean isDnsRouted() {
        return ProfileRegistry.WEB_FILTER.isActiveProfile() || this.profile.isActiveProfile() && this.useTunnelDns;
    }

    public final boolean needsDnsServer() {
        return !ProfileRegistry.WEB_FILTER.isActiveProfile() && this.profile.isActiveProfile() && !this.useTunnelDns;
    }

    /**
     * Returns the state's priority value, which dispatchEvent compares against an event's allowed
     * set.
     */
    public final VpnState2 getState() {
        synchronized (LOCK) {
            return currentState.priority;
        }
    }

    /**
     * Tears down native state before asking the service to stop.
     */
    @Override
    public final void stopVpnService() {
        tearDownTunnel();
        synchronized (LOCK) {
            VpnService service = TunnelManager.getVpnService();
            VpnService.stopService(service, this);
        }
    }

    /**
     * Order: stop the watchdog, clear the ping server, let the task send its disconnect message,
     * detach and stop the task, tear down native state, then close the socket, web-filter and
     * tunnel descriptors, ignoring close errors. Finally it stops the service and posts the
     * disconnected UI task. The task is swapped out under LOCK so only one caller stops it.
     */
    public final void disconnectTunnel() {
        ConnectionTask oldThread;

        synchronized (LOCK) {
            watchdog.stopTimer();
            watchdog.started = false;
        }

        Endpoint.setPingServer(null);

        ConnectionTask current = getVpnThread();
        if (current != null) {
            current.sendDisconnectMessage();
        }

        synchronized (LOCK) {
            oldThread = vpnThread;
            vpnThread = null;
            timerGroup.cancelTimer();
        }

        stopThread(oldThread);
        tearDownTunnel();

        if (socketDescriptor != null) {
            try { socketDescriptor.close(); } catch (Throwable ignored) { }
            socketDescriptor = null;
        }
        if (webFilterDescriptor != null) {
            try { webFilterDescriptor.close(); } catch (Throwable ignored) { }
            webFilterDescriptor = null;
        }
        if (tunnelDescriptor != null) {
            try { tunnelDescriptor.close(); } catch (Throwable ignored) { }
            tunnelDescriptor = null;
        }

        stopVpnService();
        TunnelDisconnectedTask task = new TunnelDisconnectedTask(this);
        AppContext.app.runUi(task);
    }

    public final ConnectionTask getVpnThread() {
        synchronized (LOCK) {
            return vpnThread;
        }
    }

    /**
     * Stops any existing task, then creates one from the profile's factory. It is installed only
     * if vpnThread is still null; it then runs in the background, a checker starts at once every
     * 1000 ms on a daemon timer created on first use, and the watchdog starts polling. A task that
     * loses the race is stopped; on success the descriptor socket server is updated for the
     * profile.
     */
    public final boolean startVpnThread() {
        boolean result = false;
        ConnectionTask threadToStop;

        synchronized (LOCK) {
            threadToStop = vpnThread;
            vpnThread = null;
            watchdog.stopTimer();
            watchdog.started = false;
        }
        stopThread(threadToStop);

        ConnectionFactory factory = this.profile.createConnector();
        ConnectionTask newThread = createVpnThread(factory);
        if (newThread == null) {
            Log.i(AppContext.appName, "Unable to create VPN thread");
        } else {
            synchronized (LOCK) {
                if (vpnThread == null) {
                    vpnThread = newThread;
                    result = true;
                    AppContext.runInBackground(newThread);

                    TimerHolder th = timerGroup;
                    if (th.timer == null) {
                        th.timer = new Timer(true);
                    }
                    ConnectionCheckTask checker = new ConnectionCheckTask(this);
                    th.timer.schedule(checker, 0L, 1000L);

                    watchdog.startPolling(this);
                }
            }
            if (result) {
                DescriptorSocketServer.updateForVpn(this.profile);
            } else {
                stopThread(newThread);
            }
        }
        return result;
    }

    /**
     * includeWebFilter is false only for the web-filter profile type. Success means native setup
     * returned fd >= 0, so with skipWebFilter it is always false. A failed detach or setup resets
     * native state with (null, -1, false).
     */
    public final boolean setupTunnelDevice() {
        boolean success = false;
        boolean includeWebFilter = this.profile.type != ProfileType.WEBFILTER;

        synchronized (LOCK) {
            try {
                ParcelFileDescriptor pfd = this.tunnelDescriptor;
                int fd = -1;
                if (AppConstants.skipWebFilter) {
                    fd = -1;
                } else {
                    boolean havePfd = pfd != null;
                    int detached = 0;
                    if (havePfd) {
                        // detachFd hands the fd to native code; the ParcelFileDescriptor no longer
                        // closes it.
                        detached = pfd.detachFd();
                        havePfd = detached >= 0;
                    }
                    if (havePfd) {
                        String fallback = AppConstants.fallbackAddress.getHostAddress();
                        fd = NativeWebFilter.setupTun(fallback, detached, includeWebFilter);
                        havePfd = fd >= 0;
                    }
                    if (!havePfd) {
                        NativeWebFilter.setupTun(null, -1, false);
                    }
                }
                if (fd >= 0) {
                    success = true;
                }
                if (success && includeWebFilter) {
                    // fromFd duplicates the fd and can throw IOException, which is reported as a
                    // socket setup error.
                    this.webFilterDescriptor = ParcelFileDescriptor.fromFd(fd);
                }
            } catch (IOException e) {
                showErrorResource(ResourceIds2.notification_could_not_setup_socket_msg);
            }
            return success;
        }
    }

    /**
     * Stops timers and the watchdog and tears down native state while keeping the task and
     * descriptors, then reposts the connecting notification and UI. Returns the result of running
     * the permission step on the UI thread.
     */
    public final boolean reconnectInBackground() {
        synchronized (LOCK) {
            timerGroup.cancelTimer();
            watchdog.stopTimer();
            watchdog.started = false;
        }
        tearDownTunnel();
        synchronized (LOCK) {
            notifyStatus(this.titleResId, NotificationChannel2.FOURTH);
        }
        TunnelConnectingTask progressTask = new TunnelConnectingTask(this);
        AppContext.app.runUi(progressTask);
        VpnPermissionStep permStep = new VpnPermissionStep(this);
        return AppContext.app.runUi(permStep);
    }

    /**
     * Sets the destroyed state directly instead of through setState, so no onStop or onStart hooks
     * run, and clears the task, descriptor and DNS fields. Then stops the service and reports to
     * TunnelManager, which may start the next connection.
     */
    public final void performDestroy() {
        synchronized (LOCK) {
            currentState = VpnState2.DESTROYED_STATE;
            timerGroup.cancelTimer();
            watchdog.stopTimer();
            watchdog.started = false;
            vpnThread = null;
            socketDescriptor = null;
            webFilterDescriptor = null;
            tunnelDescriptor = null;
            dnsServers = null;
        }
        stopVpnService();
        TunnelManager.onConnectionFinished(this);
    }

}
