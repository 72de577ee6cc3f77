/*
 * Collects configuration values under slash-separated paths, each path holding its strings in the
 * order they were added, and turns them into settings on the wrapped ConfigImporter. addEntry
 * fills the lists, and getEntry reads one position back as trimmed text, giving an empty string
 * for anything missing. applyWebFilter sets one category's allow flag. applyIpsecProfile reads the
 * IPsec connection fields, fills defaults, creates the stored profile and writes its per-profile
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import alterel.webfilter.WebFilter;

import java.util.ArrayList;
import java.util.HashMap;

final class PolicyMap extends HashMap
{
	/**
	 * Both fields hold the same importer passed to the constructor.
	 */
	final ConfigImporter vpnManager;
	final ConfigImporter manager;
	
	PolicyMap(ConfigImporter vpnManager)
	{
		super();
		
		this.manager = vpnManager;
		this.vpnManager = vpnManager;
	}

	/**
	 * Returns the trimmed value at position id in the list under argPath. It gives an empty string
	 * when the path is null or absent, or when the list is too short; for example, a path with 2
	 * values and id 3 gives the empty string.
	 */
	private String getEntry(String argPath, int id)
	{
		String val = "";
		if (argPath != null)
		{
			ArrayList<String> getList = (ArrayList<String>) super.get(argPath);
			if (getList != null)
			{
				int entryCount = getList.size();
				if (id < entryCount)
					val = StringUtils.trimOrEmpty(getList.get(id));
			}
		}
		return val;
	}

	/**
	 * Reads the first value and passes it through the importer's decodeOrNA step. It is used for
	 * names, keys and credentials.
	 */
	final String getSecretValue(String argPath)
	{
		return ConfigImporter.decodeOrNA(getEntry(argPath, 0));
	}

	final String getValue(String argPath)
	{
		return getEntry(argPath, 0);
	}

	/**
	 * True when no current profile is set, or when it equals the profile id ignoring case, for
	 * example 'Work' against 'work'.
	 */
	public final boolean isHostMatch()
	{
		return TextUtils.isEmpty(manager.currentProfile) || manager.currentProfile.equalsIgnoreCase(manager.profileId);
	}

	public final void applyWebFilter()
	{
		// A category id that does not parse falls back to -1 before it is checked. Any action
		// other than 'deny', in any letter case, allows the category.
		String categoryId = getEntry("webfilter/profiles/profile/categories/category/id", 0);
		String action = getEntry("webfilter/profiles/profile/categories/category/action", 0);
		if (isHostMatch() && action != null && categoryId != null)
		{
			manager.setCategoryAllowed(WebFilter.checkCategoryId(StringUtils.parseIntOr(categoryId, -1)), !"deny".equalsIgnoreCase(action));
		}
	}

	/**
	 * Reads every connection field, including up to four IKE and four IPsec proposals at positions
	 * 0 to 3, then builds the profile in one call.
	 */
	public final void applyIpsecProfile()
	{
		String mode = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/mode", 0);
		String authKey = getSecretValue("vpn/ipsecvpn/connections/connection/ike_settings/auth_key");
		String authMethod = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/authentication_method", 0);
		String localId = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/localid", 0);
		String dnsServer = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/virtualip/dnsserver", 0);
		String networkAddr = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/network/addr", 0);
		String networkMask = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/network/mask", 0);
		String tunnelName = getSecretValue("vpn/ipsecvpn/connections/connection/name");
		String xauthPassword = getSecretValue("vpn/ipsecvpn/connections/connection/ike_settings/xauth/password");
		String ikeProposal1 = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/proposals/proposal", 0);
		String ikeProposal2 = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/proposals/proposal", 1);
		String ikeProposal3 = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/proposals/proposal", 2);
		String ikeProposal4 = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/proposals/proposal", 3);
		String ikeDhGroup = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/dhgroup", 0);
		String ipsecProposal1 = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/proposals/proposal", 0);
		String ipsecProposal2 = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/proposals/proposal", 1);
		String ipsecProposal3 = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/proposals/proposal", 2);
		String ipsecProposal4 = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/proposals/proposal", 3);
		String ipsecDhGroup = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/dhgroup", 0);
		String server = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/server", 0);
		String virtualIp = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/virtualip/ip", 0);
		String virtualMask = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/virtualip/mask", 0);
		String xauthUsername = getSecretValue("vpn/ipsecvpn/connections/connection/ike_settings/xauth/username");
		String virtualIpType = getEntry("vpn/ipsecvpn/connections/connection/ipsec_settings/virtualip/type", 0);
		String xauthEnabled = getEntry("vpn/ipsecvpn/connections/connection/ike_settings/xauth/enabled", 0);
		// Preshared-key auth needs exactly the text 'Preshared Key', and XAuth needs the enabled
		// value to be exactly '1'.
		boolean presharedKey = "Preshared Key".equals(authMethod);
		boolean xauthOn = "1".equals(xauthEnabled);
		// A missing auth key falls back to the auth_data preshared key path.
		if (TextUtils.isEmpty(authKey))
			authKey = getSecretValue("vpn/ipsecvpn/connections/connection/ike_settings/auth_data/preshared_key");
		// Any mode other than exactly 'main', including an empty one, selects aggressive mode.
		boolean aggressiveMode = !"main".equals(mode);
		// Both DH groups default to '5' when absent.
		if (TextUtils.isEmpty(ikeDhGroup))
			ikeDhGroup = "5";
		if (TextUtils.isEmpty(ipsecDhGroup))
			ipsecDhGroup = "5";
		StoredVpnProfile storedprofile = manager.createIpsecProfile(tunnelName, server, networkAddr, networkMask, presharedKey, authKey, localId, aggressiveMode, ikeProposal1, ikeProposal2, ikeProposal3, ikeProposal4, ikeDhGroup, xauthOn, xauthUsername, xauthPassword, ipsecProposal1, ipsecProposal2, ipsecProposal3, ipsecProposal4, ipsecDhGroup, virtualIpType, virtualIp, virtualMask, dnsServer);
		// Preferences are written only when the importer returned a profile, into a preferences
		// store named after that profile.
		if (storedprofile != null)
		{
			SharedPreferences sharedpreferences = AppContext.getPreferences(storedprofile.name);
			String alwaysUp = getEntry("vpn/ipsecvpn/connections/connection/keep_running", 0);
			String showAlwaysUp = getEntry("vpn/ipsecvpn/connections/connection/ui/show_alwaysup", 0);
			// Flags are parsed as integers with fallback 0, so any non-zero number means on; for
			// example, keep_running '1' gives true. The show flags stay null when their paths are
			// absent.
			Boolean isAlwaysUp = StringUtils.parseIntOr(alwaysUp, 0) != 0;
			Boolean flagInt = null;
			if (!TextUtils.isEmpty(showAlwaysUp))
				flagInt = StringUtils.parseIntOr(showAlwaysUp, 0) != 0;
			// Always-up is written only when keep_running is present, whereas auto-connect and
			// save-password are always written.
			if (!TextUtils.isEmpty(alwaysUp))
				ProfilePrefs.putAlwaysUp(sharedpreferences, isAlwaysUp, flagInt);
			String showAutoConnect = getEntry("vpn/ipsecvpn/connections/connection/ui/show_autoconnect", 0);
			// Auto-connect is on only when the decoded tunnel name matches the importer's
			// autoConnectTunnel, ignoring case.
			boolean autoConnect = tunnelName.equalsIgnoreCase(manager.autoConnectTunnel);
			Boolean flagBoolean = null;
			if (!TextUtils.isEmpty(showAutoConnect))
				flagBoolean = Boolean.valueOf(StringUtils.parseIntOr(showAutoConnect, 0) != 0);
			ProfilePrefs.putAutoConnect(sharedpreferences, autoConnect, flagBoolean);
			String showRememberPassword = getEntry("vpn/ipsecvpn/connections/connection/ui/show_remember_password", 0);
			Boolean savePasswordFlag = null;
			if (!TextUtils.isEmpty(showRememberPassword))
				savePasswordFlag = Boolean.valueOf(StringUtils.parseIntOr(showRememberPassword, 0) != 0);
			// The save-password value itself is passed as null; only its show flag comes from the
			// configuration.
			ProfilePrefs.putSavePassword(sharedpreferences, null, savePasswordFlag);
		}
	}
	
	    /**
	     * Appends value to the list for argPath, creating a list with room for 4 on first use.
	     * Duplicate values are kept, and a null path adds nothing.
	     */
	    public final void addEntry(String argPath, String value)
	    {
	        if (argPath != null)
	        {
	            ArrayList<String> config = (ArrayList<String>)super.get(argPath);
	            if (config == null)
	            {
	                config = new ArrayList<String>(4);
	                super.put(argPath, config);
	            }
	            config.add(value);
	        }
	    }
}
