/*
 * Holds the login-form state for one selected VPN profile and routes connect and disconnect
 * requests by profile type. IPSEC, SSL and WEBFILTER go through TunnelManager, while ENDPOINT
 * toggles Endpoint and notifies onStateChanged. setProfile resets form state whenever the profile
 * changes. startLogin either dispatches at once or stores the typed credentials and asks the user
 * for what is missing. onTunnelStopped and onStateChanged are empty hooks that subclasses can
 * override.
 */
package unnamed;

import alterel.endpoint.Endpoint;

public class TunnelController {

    private final String TAG = LogTags.getTag();
    public int loginMessageId = ResourceIds2.tunnel_login_default_message;
    public boolean userMissing;
    public boolean passwordMissing;
    public boolean requiresCert;
    public String pendingError;
    public String sessionToken;
    public String savedUser;
    public String savedPassword;
    public Screen tunnelConfig;
    public String gatewayName;
    public String gatewayHost;
    public StoredVpnProfile currentProfile = ProfileRegistry.UNKNOWN_PROFILE;
    private boolean connecting;
    public static String currentTitle;

    /**
     * Types not listed in the switch are ignored.
     */
    private void dispatchLogin(StoredVpnProfile profile, String server, String user,
                               String password) {
        ProfileType type = profile.type;

        switch (type) {
            case IPSEC:
            case SSL:
            case WEBFILTER:
                TunnelManager.connect(this, profile, server, user, password);
                break;
            case ENDPOINT:
                Endpoint.setEnabled(true);
                onStateChanged();
                break;
        }
    }

    /**
     * Returns true for WEBFILTER and ENDPOINT, and for IPSEC or SSL profiles that do not use
     * credentials. IPSEC or SSL with credentials, and any other type, give false.
     */
    public static boolean canSkipLogin(StoredVpnProfile profile) {
        boolean skip = false;
        ProfileType type = profile.type;

        switch (type) {
            case IPSEC:
            case SSL:
                if (profile.usesCredentials()) {
                    break;
                }
            // IPSEC and SSL without credentials fall through to this case.
            case WEBFILTER:
            case ENDPOINT:
                skip = true;
                break;
        }

        return skip;
    }

    /**
     * A null profile leaves UNKNOWN_PROFILE in place. Only a change of profile, as judged by
     * equals, clears connecting and resets form state.
     */
    public final void setProfile(StoredVpnProfile profile) {
        StoredVpnProfile previousProfile = currentProfile;
        currentProfile = ProfileRegistry.UNKNOWN_PROFILE;
        if (profile != null) {
            currentProfile = profile;
            currentProfile.refresh();
        }

        if (!currentProfile.equals(previousProfile)) {
            connecting = false;
            reset();
        }
    }

    /**
     * profile must be non-null: it is written to directly after setProfile. Its localId, server,
     * user and password are overwritten before the getters are read.
     */
    public final void startLogin(StoredVpnProfile profile) {
        setProfile(profile);
        connecting = true;

        profile.localId = profile.title;
        profile.server = null;
        profile.user = savedUser;
        profile.password = savedPassword;

        String server = profile.getServerName();
        String user = profile.getUsername();
        String password = profile.getPasswordValue();

        boolean needsUsername = profile.needsUsername();
        boolean needsPassword = profile.needsPassword();
        boolean supportsReconnect = profile.supportsReconnect();

        if (canSkipLogin(profile)) {
            dispatchLogin(profile, server, user, password);
        } else if (!needsUsername && !needsPassword || supportsReconnect) {
            // Clearing reloads savedUser and savedPassword from currentProfile.
            clearLoginFields();
            dispatchLogin(profile, server, user, password);
        } else {
            savedUser = user;
            savedPassword = password;
            loginMessageId = ResourceIds2.tunnel_login_login;
            onStateChanged();

            // Only one toast is shown, and a missing username takes priority over a missing
            // password.
            if (needsUsername) {
                AppContext.showToastForResource(ResourceIds2.session_missing_user);
            } else if (needsPassword) {
                AppContext.showToastForResource(ResourceIds2.session_missing_pass);
            }
        }
    }

    /**
     * For tunnel types, only a current connection belonging to this profile is stopped, but
     * onTunnelStopped is called either way.
     */
    public final void disconnect(StoredVpnProfile profile) {
        ProfileType type = profile.type;

        switch (type) {
            case IPSEC:
            case SSL:
            case WEBFILTER: {
                VpnConnection connection = TunnelManager.getCurrentConnection();
                if (profile.equals(connection.profile)) {
                    TunnelManager.stopConnection(connection);
                }
                onTunnelStopped();
                break;
            }
            case ENDPOINT:
                Endpoint.setEnabled(false);
                onStateChanged();
                break;
        }
    }

    /**
     * currentTitle is static, so a reset on any instance clears it for all of them.
     */
    public void reset() {
        currentTitle = null;
        clearLoginFields();
        tunnelConfig = null;
        gatewayName = null;
        gatewayHost = null;
        sessionToken = null;
    }

    public void onTunnelStopped() {
    }

    public void onStateChanged() {
    }

    public void clearLoginFields() {
        userMissing = false;
        passwordMissing = false;
        requiresCert = false;
        pendingError = null;
        loginMessageId = ResourceIds2.tunnel_login_default_message;
        // Saved credentials come from currentProfile, so setProfile must run first for them to
        // match the selected profile.
        savedUser = currentProfile.getUser();
        savedPassword = currentProfile.getPassword();
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
