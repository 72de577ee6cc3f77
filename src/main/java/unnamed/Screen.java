/*
 * Lists each screen the navigator can place in a pane, pairing it with the fragment class to
 * create and a tag string. The tag names the fragment when SwapFragmentTransaction adds it, and is
 * used again to find it through the fragment manager and findByTag. Both lookups return the first
 * match, so tags must stay unique.
 */
package unnamed;

import android.support.v4.app.Fragment;

public enum Screen
{
	HELLO(HelloFragment.class, "HELLO"),
	SIDE_MENU(SideMenuFragment.class, "SIDE_MENU"),
	PREFERENCE_SETTINGS(AutoStartPreferenceScreen.class, "START_SETTINGS"),
	PREFERENCE_ADVANCE_SETTINGS(AdvancedPreferenceFragment.class, "ADVANCE_SETTINGS"),
	ENDPOINT_SETTINGS(EndpointSettingsFragment.class, "EP_SETTINGS"),
	ENDPOINT_STATUS(EndpointStatusPage.class, "EP_STATUS"),
	WEBFILTER_SETTINGS(WebFilterSettingsFragment.class, "WF_SETTINGS"),
	WEBFILTER_STATUS(WebFilterStatusFragment.class, "WF_STATUS"),
	TUNNEL_SETTINGS_SSL(SslPreferenceScreen.class, "TUN_SETTINGS_SSL"),
	TUNNEL_SETTINGS_IPSEC(IpsecPreferencesFragment.class, "TUN_SETTINGS_IPSEC"),
	TUNNEL_SETTINGS_IPSEC_SERVER(IpsecServerFragment.class, "TUN_SETTINGS_IPSEC_SERVER"),
	TUNNEL_SETTINGS_IPSEC_PHASE_ONE(IpsecPhase1Fragment.class, "TUN_SETTINGS_IPSEC_PHASE_ONE"),
	TUNNEL_SETTINGS_IPSEC_PHASE_TWO(IpsecPhase2Fragment.class, "TUN_SETTINGS_IPSEC_PHASE_TWO"),
	TUNNEL_SETTINGS_IPSEC_XAUTH(IpsecXauthFragment.class, "TUN_SETTINGS_IPSEC_XAUTH"),
	TUNNEL_CONNECT(TunnelConnectFragment.class, "TUN_LOGIN"),
	TUNNEL_CONNECTING(ConnectingFragment.class, "PROGRESS_LOGGING_IN"),
	TUNNEL_CONNECTED_STATUS(TunnelStatusFragment.class, "STATUS"),
	TUNNEL_ADD(NewTunnelFragment.class, "NEW_TUNNEL"),
	/**
	 * ERROR_STATUS creates a plain Fragment with no content of its own.
	 */
	ERROR_STATUS(Fragment.class, "ERROR_STATUS");
	public final String tag;
	/**
	 * Creates a new instance of the screen's class each time SwapFragmentTransaction shows this
	 * screen.
	 */
	public final ClassFragmentSupplier factory;

	Screen(Class clazz, String tag)
	{
		this.tag = tag;
		factory = new ClassFragmentSupplier(clazz);
	}
}
