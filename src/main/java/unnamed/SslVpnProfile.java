/*
 * SSL-type VPN profile whose server, user, password and certificate settings all live in the
 * SharedPreferences named after the profile, read and written through SslVpnSettings, so this
 * class keeps no copy of them. FACTORY builds instances, and createConnector supplies a new
 * SslTunnelConnector on each call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

public final class SslVpnProfile extends StoredVpnProfile {
    public static final ProfileType DEFAULT_TYPE = ProfileType.SSL;
    public static final ProfileFactory FACTORY = new SslVpnProfileFactory();

    SslVpnProfile(String id, String displayName, ProfileSource source) {
        super(id, displayName, ProfileType.SSL, source);
    }

    @Override
    public final void setServer(String server) {
        if (server != null) {
            SslVpnSettings.saveServer(AppContext.getPreferences(this.name), server);
        }
    }

    @Override
    public final void setUser(String user) {
        if (user != null) {
            SslVpnSettings.saveUser(AppContext.getPreferences(this.name), user);
        }
    }

    @Override
    public final void setPassword(String password) {
        if (password != null) {
            SslVpnSettings.savePassword(AppContext.getPreferences(this.name), password);
        }
    }

    @Override
    public final int getProfileKind() {
        // Returns a drawable resource id: the connected icon while this is the active profile and
        // the disconnected icon otherwise.
        return isActiveProfile() ? DrawableRes2.connected_icon : DrawableRes2.disconnected_icon;
    }

    @Override
    public final void refresh() {
        super.refresh();
        SharedPreferences preferences = AppContext.getPreferences(this.name);
        // After the superclass refresh, the stored profile bundle for this type is read and
        // written back through SslVpnSettings.
        SslVpnSettings.saveSettings(preferences, ProfilePrefs.readProfileBundle(preferences, this.type));
    }

    @Override
    public final boolean usesCredentials() {
        // True when either the user or the password is empty, so only a stored pair of both gives
        // false.
        return TextUtils.isEmpty(getUser()) || TextUtils.isEmpty(getPassword());
    }

    /**
     * Remembers the name of the server certificate just installed.
     */
    @Override
    public final void cancel(String certName) {
        SslVpnSettings.saveServerCertificate(AppContext.getPreferences(this.name), certName);
    }

    @Override
    public final boolean supportsLocalId() {
        return SslVpnSettings.hasCertificate(AppContext.getPreferences(this.name));
    }

    @Override
    public final ConnectionFactory createConnector() {
        return new SslTunnelConnector();
    }

    @Override
    public final boolean supportsReconnect() {
        return SslVpnSettings.hasCertificate(AppContext.getPreferences(this.name));
    }

    @Override
    public final boolean isDeletable() {
        // Follows the stored prompt-certificate setting.
        return SslVpnSettings.isPromptCert(AppContext.getPreferences(this.name));
    }

    @Override
    public final String getPassword() {
        return SslVpnSettings.resolvePassword(AppContext.getPreferences(this.name), null);
    }

    @Override
    public final String getServer() {
        return SslVpnSettings.resolveServer(AppContext.getPreferences(this.name), (String) null);
    }

    @Override
    public final String getUser() {
        return SslVpnSettings.resolveUser(AppContext.getPreferences(this.name), null);
    }
}
