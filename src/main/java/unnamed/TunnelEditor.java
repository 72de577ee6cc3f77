/*
 * Adds navigation to TunnelController. Tunnel events and user actions set the current profile and
 * then ask a Screen2 state to navigate. Resets and cleared login fields request a pane reset
 * through FragmentNavigator. Two profile lists hold default and override settings, and an active
 * override wins.
 */
package unnamed;

import java.util.Arrays;

public final class TunnelEditor extends TunnelController
{
	public boolean dirty = false;
	public ProfileList2 defaultSettings;
	public ProfileList2 overrideSettings;

	public TunnelEditor()
	{
		defaultSettings = new ProfileList2();
		overrideSettings = new ProfileList2();
	}

	/**
	 * Returns the active override profile if any, else the active default one, else null.
	 */
	public final StoredVpnProfile getActiveSettings()
	{
		StoredVpnProfile profile = overrideSettings.findActive();
		if (profile == null)
		{
			profile = defaultSettings.findActive();
		}
		return profile;
	}

	@Override
	public final void reset()
	{
		super.reset();
		// Collapses every web filter group as part of a full reset.
		Arrays.fill(WebFilterSettingsFragment.expandedGroups, false);
		FragmentNavigator.resetPanesIfIdle();
	}

	@Override
	public final void onTunnelStopped()
	{
		Screen2 newState = Screen2.HELLO;
		// SSL and IPsec go to TUNNEL_DISCONNECT and endpoint and web filter to the status screen;
		// any other type navigates to HELLO.
		switch (currentProfile.type)
		{
			case SSL:
			case IPSEC:
				newState = Screen2.TUNNEL_DISCONNECT;
				break;
			case ENDPOINT:
			case WEBFILTER:
				newState = Screen2.TUNNEL_CONNECTED_STATUS;
				break;
		}
		newState.navigate(this);
	}

	@Override
	public final void onStateChanged()
	{
		StateResolver.resolveStatus(currentProfile).navigate(this);
	}

	@Override
	public final void clearLoginFields()
	{
		super.clearLoginFields();
		FragmentNavigator.resetPanesIfIdle();
	}

	public final void applyTunnelSettings( StoredVpnProfile newProfile)
	{
		setProfile(newProfile);
		Screen2.TUNNEL_SETTINGS.navigate(this);
	}

	public final void addTunnel()
	{
		TunnelActionHandler.setUserIsReady();
		// The add tunnel screen starts with no current profile.
		setProfile(null);
		Screen2.TUNNEL_ADD.navigate(this);
	}

	public final void saveSettings( StoredVpnProfile newProfile)
	{
		TunnelActionHandler.setUserIsReady();
		setProfile(newProfile);
		// onStateChanged picks the next screen from the new profile's status.
		onStateChanged();
	}
}
