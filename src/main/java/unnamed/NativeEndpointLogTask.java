/*
 * Runnable that captures the details of a VPN event and passes them to NativeEndpoint.logVPN when
 * it runs.
 */
package unnamed;

import android.text.TextUtils;

import alterel.app.NativeEndpoint;

public final class NativeEndpointLogTask extends LoggingRunnable {
    /**
     * Instance data
     */
    final String action;
    final String type;
    final String host;
    final String user;
    final String hostAlias;
    final StoredVpnProfile profile;
    final String displayHost;
    final EndpointEntry entry;
    final String message;

    public NativeEndpointLogTask(String action, String type, String host, String user,
                                 String hostAlias, StoredVpnProfile profile, String displayHost,
                                 EndpointEntry entry, String message) {
        this.action = action;
        this.type = type;
        this.host = host;
        this.user = user;
        this.hostAlias = hostAlias;
        this.profile = profile;
        this.displayHost = displayHost;
        this.entry = entry;
        this.message = message;
    }

    @Override
    public final void run() {
        // An empty hostAlias falls back to the profile's username, and an empty displayHost falls
        // back to host. The entry's display name is sent as empty when null. For example,
        // hostAlias "" with username "bob" logs "bob". profile and entry must be non-null.
        NativeEndpoint.logVPN(action, type, host, user,
                TextUtils.isEmpty(hostAlias) ? profile.getUsername() : hostAlias,
                TextUtils.isEmpty(displayHost) ? host : displayHost,
                StringUtils.nullToEmpty(entry.displayName),
                message);
    }
}
