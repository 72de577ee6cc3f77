/*
 * IPsec kind of stored VPN profile whose settings live in a SharedPreferences named after the
 * profile, fetched from AppContext on each call rather than cached. User and password are read and
 * written through IpsecSettings on those preferences. refresh copies the profile bundle back into
 * them, and createConnector returns a new IpsecConnector. The icon and the need for credentials
 * are derived from those preferences and the active state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

public final class IpsecProfile extends StoredVpnProfile {

	public static final ProfileType PROTOCOL_TYPE = ProfileType.IPSEC;

	public static final ProfileFactory FACTORY = new IpsecProfileFactory();

	IpsecProfile(String name, String description, ProfileSource source) {
		super(name, description, PROTOCOL_TYPE, source);
	}

	@Override
	public final void setUser(String user) {
		// A null user leaves the stored value untouched instead of clearing it.
		if (null == user) {
			return;
		}
		final SharedPreferences prefs = AppContext.getPreferences(name);
		IpsecSettings.setUsername(prefs, user);
	}

	@Override
	public final void setPassword(String password) {
		// Null is ignored for the same reason, keeping any saved password.
		if (null == password) {
			return;
		}
		final SharedPreferences prefs = AppContext.getPreferences(name);
		IpsecSettings.setPassword(prefs, password);
	}

	@Override
	public final void setServer(String server) {
	}

	@Override
	public final int getProfileKind() {
		return isActiveProfile() ? DrawableRes2.connected_icon : DrawableRes2.disconnected_icon;
	}

	@Override
	public final void refresh() {
		super.refresh();
		final SharedPreferences prefs = AppContext.getPreferences(name);
		// After the base refresh, the profile bundle for this type is read and persisted through
		// saveSettings.
		final Bundle profile = ProfilePrefs.readProfileBundle(prefs, type);
		IpsecSettings.saveSettings(prefs, profile);
	}

	@Override
	public final String getUser() {
		final SharedPreferences prefs = AppContext.getPreferences(name);
		return IpsecSettings.getUserOrDefault(prefs, null);
	}

	@Override
	public final String getPassword() {
		final SharedPreferences prefs = AppContext.getPreferences(name);
		return IpsecSettings.getPasswordOrDefault(prefs, null);
	}

	@Override
	public final String getServer() {
		final SharedPreferences prefs = AppContext.getPreferences(name);
		return IpsecSettings.getServerOrDefault(prefs, (String) null);
	}

	@Override
	public final boolean usesCredentials() {
		final SharedPreferences prefs = AppContext.getPreferences(name);
		// True only when xauth is on and the user or the password is still empty. A fully stored
		// pair, or xauth off, gives false.
		return IpsecSettings.isXauthEnabled(prefs)
				&& (TextUtils.isEmpty(getUser()) || TextUtils.isEmpty(getPassword()));
	}

	@Override
	public final boolean supportsLocalId() {
		final SharedPreferences prefs = AppContext.getPreferences(name);
		// Local id support follows whether a certificate is stored.
		return IpsecSettings.hasCertificate(prefs);
	}

	@Override
	public final ConnectionFactory createConnector() {
		return new IpsecConnector();
	}

	public final boolean isIpsecEnabled() {
		final SharedPreferences prefs = AppContext.getPreferences(name);
		return IpsecSettings.isXauthEnabled(prefs);
	}
}
