package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Base of every profile shown in the side menu. The stored settings live in the
 * SharedPreferences named after the profile (name); title, type and origin are kept here.
 * localId, server, user and password are session values set before a login and win over the
 * stored ones.
 */
public abstract class StoredVpnProfile {
    public final String name;
    public String title;
    public final ProfileType type;
    public final ProfileSource origin;

    public String localId;
    public String server;
    public String user;
    public String password;

    public StoredVpnProfile(String name, String title, ProfileType type, ProfileSource origin) {
        this.name = name;
        this.title = title;
        this.type = type;
        this.origin = origin;
    }

    public abstract void setServer(String server);

    public abstract void setUser(String user);

    public abstract void setPassword(String password);

    /**
     * The drawable shown for this profile in the side menu.
     */
    public abstract int getProfileKind();

    public String getServer() {
        return null;
    }

    public String getUser() {
        return null;
    }

    public String getPassword() {
        return null;
    }

    /**
     * The session value when it is set, otherwise the stored one.
     */
    public final String getServerName() {
        return TextUtils.isEmpty(server) ? getServer() : server;
    }

    public final String getUsername() {
        return TextUtils.isEmpty(user) ? getUser() : user;
    }

    public final String getPasswordValue() {
        return TextUtils.isEmpty(password) ? getPassword() : password;
    }

    public boolean usesCredentials() {
        return false;
    }

    public final boolean needsUsername() {
        return usesCredentials() && TextUtils.isEmpty(getUsername());
    }

    public final boolean needsPassword() {
        return usesCredentials() && TextUtils.isEmpty(getPasswordValue());
    }

    public boolean isAlwaysUp() {
        return ProfilePrefs.isAlwaysUp(AppContext.getPreferences(name));
    }

    public boolean isAutoConnect() {
        return ProfilePrefs.isAutoConnect(AppContext.getPreferences(name));
    }

    public boolean isSavePassword() {
        return ProfilePrefs.isSavePassword(AppContext.getPreferences(name));
    }

    /**
     * Whether the always-up option may be shown for these flags.
     */
    public final boolean hasFlag(OptionFlags flags) {
        return ProfilePrefs.isAlwaysUpEnabled(AppContext.getPreferences(name), flags);
    }

    /**
     * Whether the auto-connect option may be shown for these flags.
     */
    public final boolean readFlag(OptionFlags flags) {
        return ProfilePrefs.isAutoConnectEnabled(AppContext.getPreferences(name), flags);
    }

    /**
     * Whether the save-password option may be shown for these flags.
     */
    public final boolean readOption(OptionFlags flags) {
        return ProfilePrefs.isSavePasswordEnabled(AppContext.getPreferences(name), flags);
    }

    public final void saveOption(OptionFlags flags) {
        SharedPreferences preferences = AppContext.getPreferences(name);
        ProfilePrefs.saveNetworkFlags(preferences, flags);
    }

    /**
     * The profile currently selected in the app.
     */
    public boolean isDefaultProfile() {
        return equals(AppConstants.appInstance.currentProfile);
    }

    /**
     * The profile of the current connection while that connection starts or is up (the idle
     * connection is none), not once it failed or is being torn down.
     */
    public boolean isActiveProfile() {
        VpnConnection connection = TunnelManager.getCurrentConnection();
        return connection != null && !(connection instanceof IdleConnection) && equals(connection.profile)
                && connection.getState().compareTo(VpnState2.ERROR) < 0;
    }

    /**
     * Corporate profiles are read-only.
     */
    public boolean isEditable() {
        return ProfileSource.CORPORATE != origin;
    }

    public void refresh() {
    }

    public boolean supportsLocalId() {
        return false;
    }

    public boolean supportsReconnect() {
        return false;
    }

    public boolean isDeletable() {
        return false;
    }

    public ConnectionFactory createConnector() {
        return null;
    }

    /**
     * Called once the server certificate named certName has been installed.
     */
    public void cancel(String certName) {
    }

    /**
     * Profiles are rebuilt on every load, so two of the same class and name are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return TextUtils.equals(name, ((StoredVpnProfile) o).name);
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
