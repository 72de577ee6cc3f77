/*
 * Holds the values gathered by a configuration import and turns them into app settings.
 * importConfig starts a ConfigImportTask, which fills the protected fields and the editor and
 * calls loadProfilesForType, unblockAllCategories and the profile factories while parsing. At the
 * end it calls applyImportedSettings. Profiles created during import get empty preference keys
 * filled from profileStore, which is matched by profile title. Subclasses supply the VPN-ready and
 * unregister hooks.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import alterel.app.NativeEndpoint;
import alterel.endpoint.Endpoint;
import alterel.webfilter.WebFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public abstract class ConfigImporter {

	private final String TAG = LogTags.getTag();
	
	protected final ArrayList caCertificates = new ArrayList();
	/**
	 * Stored profile values keyed by profile title. loadProfilesForType fills it and
	 * applyStoredValues reads it.
	 */
	private final ProfileMap profileStore = new ProfileMap();
	
	/**
	 * Set only while a ConfigImportTask runs, under the WEB_FILTER preferences lock. The task sets
	 * it to null in its finally block.
	 */
	protected SharedPreferences.Editor prefsEditor;
	public ProfileSource connectionType = ProfileSource.UNKNOWN;
	
	protected boolean webfilterProfilesSeen;
	protected boolean vpnConnectionsSeen;
	
	public String checksum;
	protected String disableUnregister;
	protected String autoConnectTunnel;
	protected String notificationServerAddress;
	protected String registrationKey;
	protected String startType;
	protected String logUploadEnabled;
	protected String logUploadSslEnabled;
	protected String logUploadServer;
	protected String logUploadFreqMinutes;
	protected String logUploadRetryCount;
	protected String logGenerationTimeoutSecs;
	protected String disableWhenManaged;
	protected String webfilterEnabled = "1";
	protected String currentProfile = "1000";
	protected String profileId;
	protected String actionWhenUnavailable;
	
	final SslVpnProfile createSslProfile(String name, String server, String port, String username, String password) {
		SslVpnProfile sslProfile = SslVpnSettings.saveProfileCredentials(name, server, port, username, password, connectionType);
		if (sslProfile != null) {
			// Carries existing values for these keys over to the new profile without overwriting
			// keys that already hold a value.
			applyStoredValues(new String[] {
				"ssl.user", "ssl.resu_x", "profile.alwaysUp", "profile.autoConnect", "profile.savePassword", "profile.show.alwaysUp",
				"profile.show.autoConnect", "profile.show.savePassword", "ssl.cert", "ssl.cert.summary", "sslserver.cert", "ssl.promptCert", "profile.serverCertCheck"
			}, sslProfile);
		}
		return sslProfile;
	}

	private void applyStoredValues(String[] storedValueKeys, StoredVpnProfile profile) {
		SharedPreferences preferences = AppContext.getPreferences(profile.name);
		ProfilePrefs.getPreferenceString(preferences, "profile.title");
		synchronized (preferences) {
			ProfileMap store = profileStore;
			
			String normalizedKey = StringUtils.nullToEmpty(preferences.getString("profile.title", ""));
			// A profile without a title gets no stored values.
			Map profileValues = !TextUtils.isEmpty(normalizedKey) ? (Map)store.get(normalizedKey) : null;
			if (profileValues != null) {
				SharedPreferences.Editor editor = preferences.edit();
				for (int i = 0; i < storedValueKeys.length; i++) {
					preferences.getString(storedValueKeys[i], null);
				}
				// Fill only the keys that are still empty in the profile's preferences
				for (int i = 0; i < storedValueKeys.length; i++) {
					String key = storedValueKeys[i];
					String existingValue = preferences.getString(key, null);
					if (TextUtils.isEmpty(existingValue)) {
						Object storedValue = profileValues.get(key);
						String storedString = storedValue != null ? storedValue.toString() : null;
						if (!TextUtils.isEmpty(storedString)) {
							editor.putString(key, storedString);
						}
					}
				}
				editor.apply();
			}
		}
	}
	
	static String decodeOrNA(String value) {
		// Returns "N/A" when the native library is not loaded. Otherwise the trimmed value, with
		// null treated as "", is passed to on0292079, and a null result becomes "".
		return NativeInitializer.loaded
				? StringUtils.nullToEmpty(NativeEndpoint.on0292079(StringUtils.nullToEmpty(value).trim()))
				: "N/A";
	}

	final void loadProfilesForType() {
		ProfileList2 userProfiles = new ProfileList2();
		ProfileList2 corporateProfiles = new ProfileList2();
		ProfileStore.loadProfiles(userProfiles, corporateProfiles);
		// Only USER or CORPORATE fill the store, each from its own list. Any other type leaves
		// profileStore unchanged.
		switch (connectionType) {
			default:
				return;
			case USER:
				profileStore.loadProfiles(userProfiles);
				return;
			case CORPORATE:
				profileStore.loadProfiles(corporateProfiles);
				return;
		}
	}

	final void unblockAllCategories() {
		// Covers category ids 0 to 99, written through prefsEditor, so it relies on the import
		// task having set the editor.
		for (int categoryId = 0; categoryId < 100; categoryId++) {
			WebFilter.setCategoryBlocked(prefsEditor, categoryId, false);
		}
	}
	
	public final void importConfig(String xmlContent, boolean forceDisabled) {
		// Null or empty XML starts no task.
		if (!TextUtils.isEmpty(xmlContent)) {
			AppContext.executeAsync(new ConfigImportTask(this, xmlContent, forceDisabled)
				, new Void[0]);
		}
	}
	
	public final void setConnectionType(String type) {
		// Matching ignores case. Unrecognised strings keep the current connectionType.
		if ("USER".equalsIgnoreCase(type)) {
			connectionType = ProfileSource.USER;
		} else if ("CORPORATE".equalsIgnoreCase(type)) {
			connectionType = ProfileSource.CORPORATE;
		}
	}

	protected final void setCategoryAllowed(int categoryId, boolean allowed) {
		WebFilter.setCategoryBlocked(prefsEditor, categoryId, !allowed);
	}

	protected abstract void onVpnConfigReady();
	
	protected abstract void setUnregisterDisabled(boolean value);

	
	final void applyImportedSettings(boolean forceDisabled) {
		boolean shouldInvalidateTunnel = false;
		
		if (!TextUtils.isEmpty(notificationServerAddress)) {
			Endpoint.prefer(notificationServerAddress.trim().toLowerCase(Locale.ENGLISH), null, decodeOrNA(registrationKey));
		} if (startType != null) {
			String normalizedStartType = startType.trim().toLowerCase(Locale.ENGLISH);
			if ("auto".equalsIgnoreCase(normalizedStartType)) {
				AutoStartSettings.setAutoStart(true);
			} else if ("ondemand".equalsIgnoreCase(normalizedStartType)) {
				AutoStartSettings.setAutoStart(false);
			}
		} if (!TextUtils.isEmpty(actionWhenUnavailable)) {
			WebFilterSettings2.setRatingUnavailable(actionWhenUnavailable.trim());
		}
		
		int logUploadEnabledValue = !TextUtils.isEmpty(logUploadEnabled)
				? StringUtils.parseIntOr(logUploadEnabled.trim(), 0)
				: 0;
		// SSL for log upload defaults to on when not given. The numeric settings default to 0, and
		// so does text that parseIntOr cannot read.
		int sslEnabledValue = !TextUtils.isEmpty(logUploadSslEnabled)
				? StringUtils.parseIntOr(logUploadSslEnabled.trim(), 0)
				: 1;
		String logUploadServerValue = !TextUtils.isEmpty(logUploadServer)
				? logUploadServer.trim()
				: null;
		int logUploadFreqValue = !TextUtils.isEmpty(logUploadFreqMinutes)
				? StringUtils.parseIntOr(logUploadFreqMinutes.trim(), 0)
				: 0;
		int logUploadRetryValue = !TextUtils.isEmpty(logUploadRetryCount)
				? StringUtils.parseIntOr(logUploadRetryCount.trim(), 0)
				: 0;
		int logGenerationTimeoutValue = !TextUtils.isEmpty(logGenerationTimeoutSecs)
				? StringUtils.parseIntOr(logGenerationTimeoutSecs.trim(), 0)
				: 0;
		// Remote logging is enabled only with a non-zero flag and a non-empty server. Otherwise it
		// is switched off with an empty server.
		if (logUploadEnabledValue != 0 && !TextUtils.isEmpty(logUploadServerValue)) {
			Endpoint.setFortiAnalizerLogging(logUploadServerValue
					, true
					, sslEnabledValue != 0
					, logUploadFreqValue
					, logUploadRetryValue
					, logGenerationTimeoutValue);
		} else {
			Endpoint.setFortiAnalizerLogging("", false, true, 0, 0, 0);
		}
		
		// A forced import overrides whatever disable_when_managed value the XML gave.
		if (forceDisabled)
		{
			disableWhenManaged = "1";
		}
		
		if (!TextUtils.isEmpty(disableUnregister)) {
			setUnregisterDisabled(StringUtils.parseIntOr(disableUnregister.trim(), 0) != 0);
		}
		
		if (!TextUtils.isEmpty(disableWhenManaged)) {
			WebFilter.setDisabledWhenManagedByImport(StringUtils.parseIntOr(disableWhenManaged.trim(), 0) != 0);
			shouldInvalidateTunnel = true;
		}
		
		if (!TextUtils.isEmpty(webfilterEnabled)) {
			// The default "1" leaves filtering enabled, while "0" or non-numeric text disables it.
			WebFilter.setDisabledByImport(StringUtils.parseIntOr(webfilterEnabled.trim(), 0) == 0);
			shouldInvalidateTunnel = true;
		}
		
		// The always-on handling runs whenever either web-filter flag was applied above.
		if (shouldInvalidateTunnel)
			TunnelManager.handleAlwaysOnChange(true);
		
		int certCounter = 0;
		Iterator it = caCertificates.iterator();
		// Each install receives the counter returned by the previous one, starting at 0, in the
		// order certificates appeared in the XML.
		while (it.hasNext())
			certCounter = ServerList.installCertificates((String) it.next(), certCounter);
	}

	final IpsecProfile createIpsecProfile(String name, String gatewayAddr, String publicKey, String localIdentifier, boolean xauth,
	String xauthPassword, String p12Path, boolean promptCertificate, String remoteGateway, String userGroup, String dns, String domain,
	String splitTunneling, boolean enableIntrfMode, String interfMode, String leftSubnet, String rightSubnet, String ikeVersion,
	String p2Life, String encType, String encKeyLen, String aging, String peer, String identity, String identityType) {
		IpsecProfile ipsecProfile = IpsecSettings.createProfile(name, gatewayAddr, publicKey, localIdentifier, xauth, xauthPassword, p12Path,
					promptCertificate, remoteGateway, userGroup, dns, domain, splitTunneling, enableIntrfMode, interfMode, leftSubnet,
					rightSubnet, ikeVersion, p2Life, encType, encKeyLen, aging, peer, identity, identityType, connectionType);
		if (ipsecProfile != null) {
			applyStoredValues(new String[] {
				"ipsec.user", "ipsec.resu_x", "ipsec.psk_x", "profile.alwaysUp", "profile.autoConnect", "profile.savePassword",
				"profile.show.alwaysUp", "profile.show.autoConnect", "profile.show.savePassword", "ipsec.cert",
				"ipsec.cert.password", "ipsec.cert.summary", "profile.serverCertCheck"
			}, ipsecProfile);
		}
		return ipsecProfile;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
