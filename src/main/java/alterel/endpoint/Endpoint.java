/*
 * Keeps the endpoint registration state in static fields and in slot arrays guarded by
 * LockState.LOCK, persists it in the endpoint-control preferences, and relays calls between the
 * native endpoint library and the Java UI. EndpointSlots.PENDING_SLOTS holds per-purpose server
 * entries indexed by the HOST_ constants, with slots 0 and 1 for registered servers.
 * EndpointSlots.SLOTS is a most-recent-first list of cancelled servers. Unless endpoint support is
 * disabled, settings are loaded in the static initializer, and saveSettings writes them back after
 * changes to the registered or preferred slots. Many native calls are guarded by
 * NativeInitializer.loaded, and many public methods return a neutral value early when
 * AppConstants.endpointDisabled is set.
 */
package alterel.endpoint;

import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.text.TextUtils;
import android.util.Log;

import alterel.app.AlteRelApplication;
import alterel.app.NativeEndpoint;

import java.net.InetAddress;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.CategoryNames;
import unnamed.EndpointEntry;
import unnamed.EndpointShowMessageRequest;
import unnamed.EndpointSlots;
import unnamed.StoredVpnProfile;
import unnamed.AppConstants;
import unnamed.FragmentNavigator;
import unnamed.IpAddresses;
import unnamed.LockState;
import unnamed.NativeEndpointLogTask;
import unnamed.NativeInitializer;
import unnamed.NetUtils;
import unnamed.StringUtils;
import unnamed.ProfileRegistry;
import unnamed.ProfileUtils;
import unnamed.ResetPanesTask;
import unnamed.ShowMessageTask;
import unnamed.ResourceIds2;
import unnamed.StringUtil;
import unnamed.ToastTask;
import unnamed.UrlUtils;
import unnamed.UserProfile;

/**
 * Endpoint registration state shared between the native code and the rest of the Java code.
 */
public final class Endpoint extends LockState {
    /*
     * Settings.
     */

    // Highest host slot index.
    public static final int HOST_MAX = 6;
    //Index for notification host in data slots.
    public static final int HOST_NOTIFICATION = HOST_MAX - 3;
    // user-preffered host
    public static final int HOST_PREFERRED = HOST_MAX - 4;
    // network gateway host
    public static final int HOST_GATEWAY = HOST_MAX - 2;
    // ping server host
    public static final int HOST_PING = HOST_MAX - 1;
    // forti analizer stat upload host
    public static final int HOST_FORTIANALIZER = HOST_MAX - 0;


    public static final int FORTIGATE_SECONDARY_MAX = 9;

    // Registered server address and port.
    public static final int HOST_REGISTERED_0 = 0;
    /**
     * Registered servers use slots 0 and 1. The derived constants above put HOST_PREFERRED at 2,
     * HOST_NOTIFICATION at 3, HOST_GATEWAY at 4, HOST_PING at 5 and HOST_FORTIANALIZER at 6.
     */
    public static final int HOST_REGISTERED = HOST_REGISTERED_0;
    /**
     * This is an inclusive upper bound: loops run from HOST_REGISTERED_0 up to and including this
     * value, covering slots 0 and 1.
     */
    public static final int HOST_REGISTERED_MAX = HOST_REGISTERED_0 + 1;
    public static final int CANCELLED_MAX = 6;

    /**
     * Endpoint feature switch, loaded from and saved to the endpoint.enabled.key preference, and
     * read and written under LockState.LOCK.
     */
    private static boolean enabled;
    /**
     * Set only through setDhcpOnNetEnabled and held in memory only.
     */
    private static boolean dhcpOnNet;
    /**
     * Updated by notifyRegistration and read by isRegistered without taking the lock.
     */
    private static boolean registered;
    /**
     * Loaded from the app-wide preferences in the static initializer; isUnregisterDisabled
     * consults it only while the feature is enabled.
     */
    private static boolean unregisterDisabled;

    /**
     * Set by setUserIsReady and never cleared in this class.
     */
    private static boolean userReady;

    /**
     * Returns true only when the stored disable_fds_stats value starts with y; a missing key falls
     * back to n and gives false.
     */
    public static boolean fdsEnabled() {
        synchronized (AppContext.preferences) {
            return StringUtils.nullToEmpty(AppContext.preferences.getString("disable_fds_stats", "n")).startsWith("y");
        }
    }

    /**
     * Stores y for true and null for false. A null value removes the key, so fdsEnabled then falls
     * back to n.
     */
    public static void fdsSetShowStatsEnabled(boolean enabled) {
        String str = enabled ? "y" : null;
        synchronized (AppContext.preferences) {
            SharedPreferences.Editor ed = AppContext.preferences.edit();
            ed.putString("disable_fds_stats", str);
            ed.apply();
        }
    }

    /**
     * Reads registered slots 0 and 1 and the preferred slot from the endpoint-control preferences
     * into PENDING_SLOTS, turning missing strings into empty ones. The preferred secret comes from
     * AppConstants.keyStorage instead. The enabled flag defaults to n when AppConstants.isDebug is
     * set and to y otherwise, and any stored value not starting with n counts as enabled.
     */
    private static void loadSettings() {
        final SharedPreferences sp = AppContext.getPreferences(ProfileRegistry.ENDPOINT_CONTROL.name);
        synchronized (LockState.LOCK) {
            final EndpointEntry[] list = EndpointSlots.PENDING_SLOTS;
            int i = HOST_REGISTERED_0;
            for (; i <= HOST_REGISTERED_MAX; i++) {
                // Keys look like endpoint.0.host.key. The port is kept in the entry's user field,
                // the .sn.key value in displayName and the secret in comment.
                final String statusName = "endpoint." + String.valueOf(i);
                final EndpointEntry sh = list[i];
                sh.host = StringUtil.firstNonEmpty(sp.getString(statusName + ".host.key", null), "");
                sh.user = StringUtil.firstNonEmpty(sp.getString(statusName + ".port.key", null), "");
                sh.displayName = StringUtil.firstNonEmpty(sp.getString(statusName + ".sn.key", null), "");
                sh.comment = StringUtil.firstNonEmpty(sp.getString(statusName + ".secret.key", null), "");
            }
             // The preferred slot's host, port and secret are loaded under their own keys; its
             // displayName is left as it was.
             final EndpointEntry ph = list[Endpoint.HOST_PREFERRED];
            ph.host = StringUtil.firstNonEmpty(sp.getString("endpoint.preferred.host.key", null), "");
            ph.user = StringUtil.firstNonEmpty(sp.getString("endpoint.preferred.port.key", null), "");
            ph.comment = AppConstants.keyStorage.getString("preferred.secret");

            final String enabledId = "endpoint.enabled.key";
            Endpoint.enabled =
                    (AppConstants.isDebug
                            ? StringUtil.firstNonEmpty(sp.getString(enabledId, null), "n")
                            : StringUtil.firstNonEmpty(sp.getString(enabledId, null), "y")
                    ).startsWith("n") ? false : true;
        }
    }

    /**
     * Mirror of loadSettings: writes slots 0 and 1, the preferred slot and the enabled flag with
     * apply, so the disk write happens asynchronously. Callers in this class invoke it while
     * holding LockState.LOCK.
     */
    private static void saveSettings() {
        final SharedPreferences sp = AppContext.getPreferences(ProfileRegistry.ENDPOINT_CONTROL.name);
        synchronized (LockState.LOCK) {
            final EndpointEntry[] list = EndpointSlots.PENDING_SLOTS;
            final boolean enabled = Endpoint.enabled;
            synchronized (sp) {
                final SharedPreferences.Editor ed = sp.edit();

                int i = HOST_REGISTERED_0;
                for (; i <= HOST_REGISTERED_MAX; i++) {
                    final String statusName = "endpoint." + String.valueOf(i);
                    final EndpointEntry sh = list[i];

                    ed.putString(statusName + ".host.key", sh.host);
                    // An empty port is stored as null, which removes the key; loadSettings turns
                    // the missing key back into an empty string.
                    ed.putString(statusName + ".port.key", "".equals(sh.user) ? null : sh.user);
                    final String snKey = statusName + ".sn.key";
                    final String snVal = sh.displayName;
                    ed.putString(snKey, snVal);
                    ed.putString(statusName + ".secret.key", sh.comment);
                }

                final EndpointEntry ph = list[Endpoint.HOST_PREFERRED];
                ed.putString("endpoint.preferred.host.key", ph.host);
                ed.putString("endpoint.preferred.port.key", "" + ph.user);
                final String str_secret = ph.comment;
                // The preferred secret goes to AppConstants.keyStorage, not to the preferences,
                // matching where loadSettings reads it.
                AppConstants.keyStorage.putString("preferred.secret", str_secret);

                ed.putString("endpoint.enabled.key", enabled ? "y" : "n");
                ed.apply();
            }
        }
    }

    static {
        // Runs once on class load unless endpoint support is disabled. It reads the unregister
        // switch from the app-wide preferences, loads the slots, then replays the stored
        // log-upload settings.
        if (!AppConstants.endpointDisabled) {
            unregisterDisabled = StringUtils.nullToEmpty(AppContext.preferences.getString("disable_unregister", "n")).startsWith("y");
            loadSettings();

            SharedPreferences sp = AppContext.getPreferences(ProfileRegistry.ENDPOINT_CONTROL.name);
            String server;
            boolean enabled;
            boolean upload_ssl_enabled;
            int upload_freq_minutes;
            int retention_days;
            int generation_timeout_secs;
            synchronized(sp) {
                // Defaults: no server, upload off, SSL on, and zero for the three numeric
                // settings.
                server = StringUtils.nullToEmpty(sp.getString("fazlog_upload_server", null));
                enabled = StringUtils.nullToEmpty(sp.getString("fazlog_upload_enabled", "n")).startsWith("y");
                upload_ssl_enabled = StringUtils.nullToEmpty(sp.getString("fazlog.upload_ssl_enabled", "y")).startsWith("y");
                upload_freq_minutes = sp.getInt("fazlog.upload_freq_minutes", 0);
                retention_days = sp.getInt("fazlog.retention_days", 0);
                generation_timeout_secs = sp.getInt("fazlog.generation_timeout_secs", 0);
            }
            // Passing the loaded values back writes them to the same preferences again, fills slot
            // HOST_FORTIANALIZER, calls saveSettings, and forwards the values to the native code
            // when it is loaded.
            setFortiAnalizerLogging(server, enabled, upload_ssl_enabled, upload_freq_minutes, retention_days, generation_timeout_secs);
        }
    }

    /**
     * Registration skips the dialog only for mode 0 with a secret present or not required. For
     * example, a null secret with requiresSecret true returns false, and so does any nonzero mode.
     */
    public static boolean canRegisterSilently(String secret, boolean requiresSecret, int mode) {
        return (secret != null || !requiresSecret) && mode == 0;
    }

    /**
     * Cancel registration chain for the provided server.
     *
     * @param host provided host unchanged
     * @param port provided port unchanged
     */
    public static void cancel(String host, String port) {
        // SLOTS is kept most-recent-first. The last entry is reused, the others shift up one
        // index, and the reused entry, cleared and filled with host and port, becomes index 0.
        // With entries A, B, C this gives new, A, B, and C's old contents are dropped.
        synchronized (LockState.LOCK) {
            final EndpointEntry sha = EndpointSlots.SLOTS[EndpointSlots.SLOTS.length - 1];
            System.arraycopy(EndpointSlots.SLOTS, 0, EndpointSlots.SLOTS, 1, EndpointSlots.SLOTS.length - 1);
            sha.clear();
            sha.host = host; // provided
            sha.user = port; // provided
            EndpointSlots.SLOTS[0] = sha;
        }
    }

    /**
     * Cancel registration chain.
     *
     * @param host connected host
     * @param port connected port
     */
    public static void cancelRegistration(String host, String port) {
        // The native call happens only when endpoint support is enabled and the library is loaded;
        // the pane reset runs either way.
        if (!AppConstants.endpointDisabled && NativeInitializer.loaded) {
            NativeEndpoint.cancelRegistration(host, port);
        }
        FragmentNavigator.resetPanesIfIdle();
    }

    /**
     * Check if registration chain can processed with the provided server.
     *
     * @return true if server should not be used for registration
     */
    public static boolean cancelled(final String host, final String port) {
        // Returns true, meaning the server should not be used, when endpoint support is disabled
        // or the feature is off. Otherwise it returns true only when the host matches a cancelled
        // entry in SLOTS after normalization and a case-insensitive compare. The port takes no
        // part in the match.
        if (!AppConstants.endpointDisabled) {
            synchronized (LockState.LOCK) {
                if (enabled) {
                    for (final EndpointEntry it : EndpointSlots.SLOTS) {
                        if (it.normalizeHost(it.host).equalsIgnoreCase(EndpointEntry.normalizeHost(host))) {
                            return true;
                        }
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asks the confirmation controller for the registration with a provided server.
     *
     * @param livedPlus for use with provided callbacks
     * @param host      provided host unchanged
     * @param port      provided port unchanged
     * @param sn        found serial number
     * @param trial     unused
     * @param lastError error from the last connection
     */
    public static int confirmRegistration(String livedPlus, String host, String port, String sn, boolean trial, int lastError) {
        // Returns whatever the confirmation controller returns; trial is not passed on.
        return EndpointConfirmationActivity.CONTROLLER.registerEndpoint(livedPlus, host, port, sn, lastError);
    }

    /**
     * Called when registration no longer requires confirmation.
     */
    public static void dismissRegistration(int id) {
        EndpointConfirmationActivity.CONTROLLER.cancelIfCurrent(id);
    }

    /**
     * @return the EMS gateway address at the given index, or 0.0.0.0 when the native library is not loaded.
     */
    public static String getEmsIpAddress(int idx) {
        if (NativeInitializer.loaded) {
            return NativeEndpoint.getEmsGatewayAddress(idx);
        } else {
            return "0.0.0.0";
        }
    }

    /**
     * Returns the serial number of this client in the AlteRel.
     */
    public static String getAlteRelSerialNumber() {
        if (NativeInitializer.loaded) {
            // A null from native becomes an empty string; N/A is returned only when the library is
            // not loaded.
            return StringUtils.nullToEmpty(NativeEndpoint.getAlteRelSerialNumber());
        } else {
            return "N/A";
        }
    }

    /**
     * Same fallback as getEmsIpAddress, but reads the FortiOS gateway list.
     */
    public static String getGatewayIpAddress(int idx) {
        if (NativeInitializer.loaded) {
            return NativeEndpoint.getFortiOSGatewayAddress(idx);
        } else {
            return "0.0.0.0";
        }
    }

    /**
     * Create a registration message from an error code.
     *
     * @param errorCode error code
     * @return error message associated with the error code
     */
    public static String getRegistrationMessage(final int errorCode, final String host, final String port) {
        // Codes 1 to 3 pick a reason string, which goes into the error format together with host
        // and port. Any other code, including 0, returns the success format filled with host and
        // port. For example, code 2 formats endpoint_error_register with the licence-limit text,
        // host and port.
        String errorFormat = AppContext.resources.getString(ResourceIds2.endpoint_error_register);
        final int format;
        switch (errorCode) {
            case 1: // device blocked
                format = ResourceIds2.endpoint_error_device_blocked;
                break;

            case 2: // licence limit reached
                format = ResourceIds2.endpoint_error_licence_limit;
                break;

            case 3: // wrong password
                format = ResourceIds2.endpoint_error_wrong_pass;
                break;

            default:
                return String.format(Locale.ENGLISH, AppContext.resources.getString(ResourceIds2.endpoint_success_register), host, port);
        }
        return String.format(Locale.ENGLISH, errorFormat, AppContext.resources.getString(format), host, port);
    }

    /**
     * @return true when the native EMS gateway list has a first entry.
     */
    public static boolean hasEmsList() {
        return NativeInitializer.loaded && !TextUtils.isEmpty(NativeEndpoint.getEmsGatewayAddress(0));
    }

    /**
     * @return true when the native FortiOS gateway list has a first entry.
     */
    public static boolean hasGatewayList() {
        return NativeInitializer.loaded && !TextUtils.isEmpty(NativeEndpoint.getFortiOSGatewayAddress(0));
    }

    /**
     * True when registered slot 0 holds an entry.
     */
    public static boolean hasHost() {
        if (AppConstants.endpointDisabled) {
            return false;
        }
        synchronized (LockState.LOCK) {
            return !EndpointSlots.PENDING_SLOTS[0].isEmpty();
        }
    }

    /**
     * Return the host stored in the slot with the given index.
     * For HOST_GATEWAY the network gateway address is returned.
     */
    public static String host(int idx) {
        // Accepts indices 0 through HOST_MAX inclusive; anything outside gives null.
        if (AppConstants.endpointDisabled) {
            return null;
        } else if (idx < 0 || HOST_MAX < idx) {
            return null;
        } else if (HOST_GATEWAY == idx) {
            // The gateway is not read from a slot. The Wi-Fi DHCP gateway is tried first, with 0
            // treated as absent and the int decoded as little-endian; then
            // NetUtils.getGatewayAddress is tried. If neither yields an address, the result is
            // null.
            final DhcpInfo dhcpInfo = AppContext.wifiManager.getDhcpInfo();
            InetAddress gateway = (dhcpInfo != null && dhcpInfo.gateway != 0) ? IpAddresses.fromLittleEndianInt(dhcpInfo.gateway) : null;
            if (gateway == null) {
                gateway = NetUtils.getGatewayAddress();
            }
            if (gateway == null) {
                return null;
            } else {
                return gateway.getHostAddress();
            }
        } else {
            synchronized (LockState.LOCK) {
                // Every other slot returns its normalized host, read under the lock.
                return EndpointEntry.normalizeHost(EndpointSlots.PENDING_SLOTS[idx].host);
            }
        }
    }

    public static boolean isDeviceLocked() {
        return AppContext.isScreenLocked();
    }

    public static boolean isDhcpOnNetEnabled() {
        synchronized (LockState.LOCK) {
            return dhcpOnNet;
        }
    }

    public static boolean isEnabled() {
        // Also false while the main activity is not runnable, whatever the stored flag says.
        if (AppConstants.endpointDisabled || !AlteRelApplication.isMainActivityRunnable()) {
            return false;
        }
        synchronized (LockState.LOCK) {
            return enabled;
        }
    }

    /**
     * Reports the application's quitting state; false when endpoint support is disabled.
     */
    public static boolean isLocked() {
        if (AppConstants.endpointDisabled) {
            return false;
        }
        return AlteRelApplication.isQuitting();
    }

    public static boolean isRegistered() {
        if (AppConstants.endpointDisabled) {
            return false;
        }
        return registered;
    }

    /**
     * While the feature is off this returns true, so unregistering counts as disabled. When
     * endpoint support itself is disabled it returns false.
     */
    public static boolean isUnregisterDisabled() {
        if (AppConstants.endpointDisabled) {
            return false;
        }
        synchronized (LockState.LOCK) {
            return enabled ? unregisterDisabled : true;
        }
    }

    public static boolean isUserReady() {
        return userReady;
    }

    /**
     * Builds a VPN event for the native log. Connected gives connect/connected with the success
     * text. Not connected with an error message gives connect/disconnected with that message.
     * Anything else gives disconnect/disconnected. The interface name is the profile's localId, or
     * the upper-case type when localId is empty.
     */
    public static void logVPN(final StoredVpnProfile profile, String remote, final boolean connected, final String errorMessage) {
        final String serverName = profile.getServerName();
        String type = profile.type.toString().toUpperCase();
        String interfaceName = TextUtils.isEmpty(profile.localId) ? type : profile.localId;

        String operation = "connect";
        String status = "connected";
        String message = "VPN connection connected successfully";

        if (connected) {
        } else if (!TextUtils.isEmpty(errorMessage)) {
            message = errorMessage;
            status = "disconnected";
        } else {
            operation = "disconnect";
            status = "disconnected";
            message = "VPN connection disconnected";
        }

        final EndpointEntry sh;
        synchronized (LockState.LOCK) {
            sh = EndpointSlots.PENDING_SLOTS[0];
        }
        // Events are sent only when slot 0 has an entry, the native library is loaded and that
        // server reports online; the log upload itself runs as a background task.
        if (sh == null || !NativeInitializer.loaded || !NativeEndpoint.isServerOnline(EndpointEntry.normalizeHost(sh.host), EndpointEntry.nullToEmpty(sh.user))) {
            // Log in endpoint is not set.
            return;
        }

        AppContext.runInBackground(new NativeEndpointLogTask(operation, type, interfaceName, status, remote, profile, serverName, sh, message));
    }

    /**
     * Logs a web filter decision to the server in slot 0. When error is set, the category name is
     * replaced by a fixed unreachable-server text.
     */
    public static void logWebFilter(String domain, boolean blocked, boolean error, int category) {
        final EndpointEntry sh;
        synchronized (LockState.LOCK) {
            sh = EndpointSlots.PENDING_SLOTS[0];
        }
        final String categoryName = error ? "Rating server is unreachable" : CategoryNames.getCategoryName(category);
        if (sh == null || !NativeInitializer.loaded || !NativeEndpoint.isServerOnline(EndpointEntry.normalizeHost(sh.host), EndpointEntry.nullToEmpty(sh.user))) {
            // Log in endpoint is not set.
            return;
        }

        // The local log line is written only after the online check has passed.
        Log.i(AppContext.appName, "Domain " + domain + (blocked ? " blocked: " : " passthrough: ") + categoryName);

        NativeEndpoint.logWF(domain, blocked, error, categoryName, sh.displayName);
    }

    /**
     * Formats the finished-registration text from the registered or unregistered status and the
     * cluster. It then stores the new state and posts a pane reset and a toast to the UI thread.
     */
    public static void notifyRegistration(boolean registered, String cluster, String msg) {
        final String format = AppContext.resources.getString(ResourceIds2.endpoint_finished_register);

        final String formatted = String.format(Locale.ENGLISH, format, AppContext.resources.getString(
                registered ? ResourceIds2.endpoint_registered_status : ResourceIds2.endpoint_status_unregistered), cluster);

        Endpoint.registered = registered;

        AppContext.app.runUi(new ResetPanesTask());
        AppContext.app.runUi(new ToastTask(formatted));
    }

    /**
     * Return the port stored in the slot with the given index.
     * For HOST_GATEWAY the port is always empty.
     */
    public static String port(int idx) {
        // Accepts 0 through HOST_MAX - 1, so HOST_FORTIANALIZER gives null. HOST_GATEWAY gives an
        // empty string, and every other slot gives a non-null port.
        if (AppConstants.endpointDisabled) {
            return null;
        } else if (idx < 0 || HOST_MAX <= idx) {
            return null;
        } else if (HOST_GATEWAY == idx) {
            return "";
        } else {
            synchronized (LockState.LOCK) {
                return EndpointEntry.nullToEmpty(EndpointSlots.PENDING_SLOTS[idx].user);
            }
        }
    }

    /**
     * Stores the preferred server.
     * A url without host resets it.
     */
    public static void prefer(final String url, String port, String secret) {
        if (AppConstants.endpointDisabled) {
            return;
        }

        // When UrlUtils.getPort yields a positive value, the URL's port overrides the port
        // argument. A URL with no host clears host, port and secret together.
        String host = UrlUtils.getHost(url);
        final int urlPort = UrlUtils.getPort(url, -1);
        if (urlPort > 0) {
            port = String.valueOf(urlPort);
        }
        if (TextUtils.isEmpty(host))
            host = port = secret = null;
        synchronized (LockState.LOCK) {
            final EndpointEntry sh = EndpointSlots.PENDING_SLOTS[HOST_PREFERRED];
            sh.host = host;
            sh.user = port;
            sh.comment = secret;
            saveSettings();
        }
    }

    /**
     * Change registered host record.
     *
     * @param host   current host value
     * @param port   connected server port
     * @param name   server/cluster name
     * @param secret passed password
     */
    public static void register(int lastError, String host, String port, String name, String secret) {
        // The new entry always ends up in slot 0. With lastError 0, both registered slots are
        // cleared first. Otherwise any slot equal to host and port is cleared, and a non-empty
        // slot 0 is moved down to slot 1 while the old slot 1 is dropped.
        final EndpointEntry sh = new EndpointEntry();
        sh.host = host; // provided
        sh.user = port; // provided
        sh.displayName = name; // provided
        sh.comment = secret; // provided

        synchronized (LockState.LOCK) {
            int r = HOST_REGISTERED_0;
            if (lastError == 0) {
                for (; r <= HOST_REGISTERED_MAX; r++) {
                    EndpointSlots.PENDING_SLOTS[r].clear();
                }
            } else {
                // Example: slots A, B plus new C give C, A. If C equals A, the removal empties
                // slot 0, no shift happens, and the result is C, B.
                removeHost(host, port);
                // Move the current registration down to the secondary slot.
                EndpointEntry t = EndpointSlots.PENDING_SLOTS[0];
                while (!t.isEmpty() && r < HOST_REGISTERED_MAX) {
                    final EndpointEntry h = EndpointSlots.PENDING_SLOTS[r + 1];
                    EndpointSlots.PENDING_SLOTS[r + 1] = t;
                    t = h;
                    r++;
                }
            }
            EndpointSlots.PENDING_SLOTS[0] = sh;
            saveSettings();
        }

        // The pane reset is posted to the UI thread after the lock is released.
        AppContext.app.runUi(new ResetPanesTask());
    }

    /**
     * Registers with the given server through the native code, when it is loaded.
     *
     * @param host   host
     * @param port   port
     * @param secret password
     */
    public static void registerServer(String host, final String port, String secret) {
        if (NativeInitializer.loaded) {
            // Does nothing when the native library is not loaded.
            NativeEndpoint.registerServer(host, port, secret);
        }
    }

    /**
     * Return the password stored in the slot with the given index.
     * For HOST_GATEWAY password is unknown.
     * Reply is empty when no password is stored.
     */
    public static String secret(int idx) {
        // Reads slots 0 through HOST_MAX - 1 except HOST_GATEWAY. Missing or out-of-range values
        // become an empty string, but the result is null when endpoint support is disabled.
        String secret1 = null;
        if (!AppConstants.endpointDisabled) {
            if (idx >= 0 && HOST_MAX > idx && HOST_GATEWAY != idx) {
                synchronized (LockState.LOCK) {
                    secret1 = EndpointSlots.PENDING_SLOTS[idx].comment;
                }
            }
            if (secret1 == null) {
                secret1 = "";
            }
        }
        return secret1;
    }

    public static void setDhcpOnNetEnabled(boolean enabled) {
        synchronized (LockState.LOCK) {
            dhcpOnNet = enabled;
        }
    }

    /**
     * Persists the flag at once. Disabling unregisters each registered slot that has both a host
     * and a port, then clears slots 0 and 1. In both directions the cancelled list in SLOTS is
     * emptied.
     */
    public static void setEnabled(boolean enabled) {
        if (AppConstants.endpointDisabled)
            return;
        synchronized (LockState.LOCK) {
            Endpoint.enabled = enabled;
            final SharedPreferences sp = AppContext.getPreferences(ProfileRegistry.ENDPOINT_CONTROL.name);
            synchronized (sp) {
                SharedPreferences.Editor ed = sp.edit();
                final String enabledId = "endpoint.enabled.key";
                ed.putString(enabledId, enabled ? "y" : "n");
                ed.apply();
            }
            if (!enabled) {
                for (int idx = 0; idx <= HOST_REGISTERED_MAX; idx++) {
                    // host, port and unregister take LockState.LOCK again; this is allowed because
                    // Java monitors are reentrant.
                    final String host = host(idx);
                    final String port = port(idx);
                    if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(port)) {
                        unregister(host, port);
                    }
                    EndpointSlots.PENDING_SLOTS[idx].clear();
                }
            }
            // Enabling and disabling both clear every cancelled entry, so cancelled() no longer
            // matches those hosts.
            for (final EndpointEntry it : EndpointSlots.SLOTS) {
                it.clear();
            }
        }

        // Runs outside the lock. The native unregister follows only when disabling with the
        // library loaded.
        FragmentNavigator.resetPanesIfIdle();

        if (!enabled && NativeInitializer.loaded) {
            NativeEndpoint.unregisterServer();
        }
    }

    /**
     * @param host to which the Endpoint sends it's FortiAnalizer logs
     * @param enable Enables periodic upload of logs to FortiAnalizer
     * @param ssl Enables SSL for the upload
     * @param upload_freq_minutes To define a specific time or interval in minutes to upload logs
     * @param retention_days to limit the number of days to hold logs filespace
     * @param generation_timeout_secs to set the maximum duration allowed for generating a log file
     */
    public static void setFortiAnalizerLogging(String host, boolean enable, boolean ssl, int upload_freq_minutes, int retention_days, int generation_timeout_secs) {
        // Stores the six settings, with booleans as y or n strings. It then replaces slot
        // HOST_FORTIANALIZER with an entry holding only the host, calls saveSettings, and forwards
        // the upload settings to the native code when it is loaded.
        final SharedPreferences sp = AppContext.getPreferences(ProfileRegistry.ENDPOINT_CONTROL.name);
        synchronized (sp) {
            SharedPreferences.Editor ed = sp.edit();
            ed.putString("fazlog_upload_server", host);
            ed.putString("fazlog_upload_enabled", enable ? "y" : "n");
            ed.putString("fazlog.upload_ssl_enabled", ssl ? "y" : "n");
            ed.putInt("fazlog.upload_freq_minutes", upload_freq_minutes);
            ed.putInt("fazlog.retention_days", retention_days);
            ed.putInt("fazlog.generation_timeout_secs", generation_timeout_secs);
            ed.apply();
        }

        final EndpointEntry sh = new EndpointEntry();
        sh.host = host;

        synchronized (LockState.LOCK) {
            // A new entry replaces the slot instead of editing it, so every other field of the
            // previous entry is discarded.
            EndpointSlots.PENDING_SLOTS[HOST_FORTIANALIZER] = sh;
            saveSettings();
        }

        if (NativeInitializer.loaded) {
            NativeEndpoint.setFazLog(enable, ssl, upload_freq_minutes, retention_days, generation_timeout_secs);
        }
    }

    public static void setPingServer(String ipAndPort) {
        String port = null;
        if (!AppConstants.endpointDisabled) {
            String host;
            int idx = ipAndPort != null ? ipAndPort.indexOf(':') : -1;
            if (idx >= 0) {
                host = ipAndPort.substring(0, idx++);
                port = ipAndPort.substring(idx);
            } else {
                host = ipAndPort;
            }
            if (TextUtils.isEmpty(host))
                port = host = null;
            if (TextUtils.isEmpty(port))
                port = null;

            synchronized (LockState.LOCK) {
                final EndpointEntry sh = EndpointSlots.PENDING_SLOTS[HOST_PING];
                sh.host = host;
                sh.user = port;
            }
        }
    }

    /**
     * The flag is stored in the app-wide preferences under disable_unregister, where the static
     * initializer reads it back.
     */
    public static void setUnregisterDisabled(boolean disabled) {
        if (!AppConstants.endpointDisabled) {
            synchronized (LockState.LOCK) {
                unregisterDisabled = disabled;
            }
            synchronized (AppContext.preferences) {
                SharedPreferences.Editor ed = AppContext.preferences.edit();
                ed.putString("disable_unregister", disabled ? "y" : "n");
                ed.apply();
            }
        }
    }

    /**
     * The flag is set before the controller is called, so isUserReady already returns true during
     * that call.
     */
    public static void setUserIsReady() {
        userReady = true;

        EndpointConfirmationActivity.CONTROLLER.restartIfPending();
    }

    /**
     * Loads the user profile, turns null fields into empty strings, and hands name, email, phone
     * and the two photo ids to the native code under the lock, but only when the library is
     * loaded.
     */
    public static void setUsername() {
        if (AppConstants.endpointDisabled)
            return;
        // Collect information.
        final UserProfile up = new UserProfile();
        ProfileUtils.loadUserProfile(up);
        final String name = StringUtils.nullToEmpty(up.name);
        final String email = StringUtils.nullToEmpty(up.email);
        final String phone = StringUtils.nullToEmpty(up.phone);
        final String photoUid = StringUtils.nullToEmpty(up.photo);
        final String profileUid = StringUtils.nullToEmpty(up.lastPhotoSource);

        if (NativeInitializer.loaded) {
            synchronized (LockState.LOCK) {
                NativeEndpoint.setUsername(name, email, phone, photoUid, profileUid);
            }
        }
    }

    /**
     * Null or empty messages are ignored. Otherwise a ShowMessageTask for the
     * EndpointShowMessageActivity controller is posted to the UI thread.
     */
    public static void showMessage(final String msg) {
        if (!TextUtils.isEmpty(msg)) {
            final EndpointShowMessageRequest controller = EndpointShowMessageActivity.CONTROLLER;
            if (!TextUtils.isEmpty(msg)) {
                AppContext.app.runUi(new ShowMessageTask(controller, msg));
            }
        }
    }

    /**
     * Same index rules as secret, but a missing value stays null instead of becoming empty.
     */
    public static String sn(int idx) {
        String sn1 = null;
        if (!AppConstants.endpointDisabled) {
            if (idx >= 0 && HOST_MAX > idx && HOST_GATEWAY != idx) {
                synchronized (LockState.LOCK) {
                    sn1 = EndpointSlots.PENDING_SLOTS[idx].displayName;
                }
            }
        }
        return sn1;
    }

    public static void start() {
        if (AppConstants.endpointDisabled)
            return;

        // Hold the lock while starting the native endpoint.
        synchronized (LockState.LOCK) {
            NativeEndpoint.start();
        }
    }

    /**
     * Clears the first registered slot matching host and port, then saves. The pane reset runs
     * only when something was removed, and after the lock is released.
     */
    public static void unregister(final String host, String port) {
        boolean changed = false;
        synchronized (LockState.LOCK) {
            if (removeHost(host, port)) {
                saveSettings();
                changed = true;
            }
        }
        if (changed) {
            FragmentNavigator.resetPanesIfIdle();
        }
    }

    /**
     * Compares with EndpointEntry.equals against a new entry built from host and port, checking
     * slot 0 and then slot 1. Only the first match is cleared, and the result says whether one was
     * found; always false when endpoint support is disabled.
     */
    private static boolean removeHost(String host, String port) {
        if (AppConstants.endpointDisabled)
            return false;

        final EndpointEntry sh = new EndpointEntry(host, port);
        synchronized (LockState.LOCK) {
            for (int i = HOST_REGISTERED_0; i <= HOST_REGISTERED_MAX; i++) {
                final EndpointEntry it = EndpointSlots.PENDING_SLOTS[i];
                if (it.equals(sh)) {
                    it.clear();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shutdown is allowed when endpoint support is disabled, the main activity is not runnable,
     * the feature is off, or no host is registered in slot 0.
     */
    public static boolean canShutdown() {
        if (AppConstants.endpointDisabled)
            return true;
        if (!AlteRelApplication.isMainActivityRunnable())
            return true;
        synchronized (LockState.LOCK) {
            // Reloads from preferences first, replacing the in-memory slots 0 and 1, the preferred
            // slot and the enabled flag with the stored values.
            loadSettings();
            if (enabled) {
                return TextUtils.isEmpty(host(HOST_REGISTERED));
            }
            return true;
        }
    }
}
