/*
 * Chooses which Screen2 state to show from the current profile and the remembered tunnelConfig
 * screen. resolveCurrentState first keeps a saved preference page or IPsec sub-page. If that gives
 * nothing, it falls back to the profile's status, and on tablets then to resolveSideState.
 * Whenever the result is still HELLO, the current profile is cleared.
 */
package unnamed;

public final class StateResolver
{
	/**
	 * SSL and IPsec profiles map to the connected status if active and to the connect screen if
	 * not; e.g. an inactive SSL profile gives TUNNEL_CONNECT. Endpoint and web filter profiles
	 * always map to status, and other types keep HELLO.
	 */
	public static Screen2 resolveStatus( StoredVpnProfile profile)
	{
		Screen2 screen = Screen2.HELLO;
		switch (profile.type)
		{
			case SSL:
			case IPSEC:
				screen = profile.isActiveProfile() ? Screen2.TUNNEL_CONNECTED_STATUS : Screen2.TUNNEL_CONNECT;
				break;
			case ENDPOINT:
			case WEBFILTER:
				screen = Screen2.TUNNEL_CONNECTED_STATUS;
				break;
			case UNKNOWN:
			case DELETED:
				break;
			default:
				break;
		}
		return screen;
	}

	public static Screen2 resolveCurrentState()
	{
		StoredVpnProfile profile = AppConstants.appInstance.currentProfile;
		Screen2 screen = Screen2.HELLO;
		// A null tunnelConfig is switched on as HELLO, which takes the default branch.
		switch ((AppConstants.appInstance.tunnelConfig == null) ? Screen.HELLO : AppConstants.appInstance.tunnelConfig)
		{
			case PREFERENCE_SETTINGS:
				break;
			// The advanced preference page is mapped back to its parent settings page.
			case PREFERENCE_ADVANCE_SETTINGS:
				AppConstants.appInstance.tunnelConfig = Screen.PREFERENCE_SETTINGS;
				screen = Screen2.PREFERENCES;
				break;
			case SIDE_MENU:
				break;
			// IPsec sub-pages return to the IPsec settings screen only for an IPsec profile; for
			// any other type the state stays HELLO and falls through to the status lookup.
			case TUNNEL_SETTINGS_IPSEC_XAUTH:
			case TUNNEL_SETTINGS_IPSEC_PHASE_TWO:
			case TUNNEL_SETTINGS_IPSEC_PHASE_ONE:
			case TUNNEL_SETTINGS_IPSEC_SERVER:
				switch (profile.type)
				{
					case SSL:
						break;
					case DELETED:
					case ENDPOINT:
					case WEBFILTER:
					case UNKNOWN:
						break;
					case IPSEC:
						AppConstants.appInstance.tunnelConfig = Screen.TUNNEL_SETTINGS_IPSEC;
						screen = Screen2.TUNNEL_SETTINGS;
						break;
				}
				break;
			default:
				break;
		}
		// Clearing tunnelConfig here drops any saved sub-page that was not kept above.
		if (Screen2.HELLO == screen)
		{
			AppConstants.appInstance.tunnelConfig = null;
			screen = resolveStatus(profile);
		}
		if (AppContext.isTablet && (Screen2.HELLO == screen))
		{
			screen = resolveSideState();
		}
		if (Screen2.HELLO == screen)
		{
			AppConstants.appInstance.setProfile(null);
		}
		return screen;
	}

	/**
	 * On tablets it tries, in order, three sources: an active current connection whose options are
	 * this app instance, the status of a default profile, then tunnel settings for a default
	 * profile. On other devices it returns HELLO and clears the profile.
	 */
	public static Screen2 resolveSideState()
	{
		Screen2 screen = Screen2.HELLO;
		if (AppContext.isTablet)
		{
			if (Screen2.HELLO == screen)
			{
				VpnConnection connection = TunnelManager.getCurrentConnection();
				if (connection != null)
				{
					if (connection.profile.isActiveProfile())
					{
						if (AppConstants.appInstance == connection.options)
						{
							screen = Screen2.TUNNEL_CONNECTED_STATUS;
						}
					}
				}
			}
			if (Screen2.HELLO == screen)
			{
				StoredVpnProfile profile = AppConstants.appInstance.currentProfile;
				if (profile.isDefaultProfile())
				{
					screen = resolveStatus(profile);
				}
			}
			if (Screen2.HELLO == screen)
			{
				if (AppConstants.appInstance.currentProfile.isDefaultProfile())
				{
					screen = Screen2.TUNNEL_SETTINGS;
				}
			}
		}
		if (Screen2.HELLO == screen)
		{
			AppConstants.appInstance.setProfile(null);
		}
		return screen;
	}
}
