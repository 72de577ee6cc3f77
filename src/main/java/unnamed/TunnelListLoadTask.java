/*
 * Loads the side menu's two profile lists, skipping the store when its revision matches the one
 * last loaded. After a real load it also chooses what to do first. When AppConstants.isDebug or
 * AppContext.isTablet is set and no profiles exist, it adds a template profile. Otherwise it
 * either selects a profile found by AutoStartSettings.findConnectedVpn or starts a login with the
 * active settings.
 */
package unnamed;

import alterel.endpoint.Endpoint;

final class TunnelListLoadTask extends CancellableAsyncTask
{
	/**
	 * Revision from the last completed load; it starts at 0, so the first call loads unless the
	 * store also reports revision 0.
	 */
	private static int lastVersion;
	
	private final static TunnelEditor appState = AppConstants.appInstance;
	
	private final SideMenuFragment resultCallback;

	private final ProfileList2 primaryTunnels = new ProfileList2();
	private final ProfileList2 secondaryTunnels = new ProfileList2();
	
	private int newVersion;
			
	private TunnelListLoadTask(final SideMenuFragment resultCallback)
	{
		this.resultCallback = resultCallback;
	}
	
	public static void load(final SideMenuFragment resultCallback)
	{	
		if (ProfileStore.getRevision() == lastVersion)
		{
			resultCallback.updateTunnelLists(appState.defaultSettings, appState.overrideSettings);
		}
		else
		{
			// Otherwise load the profiles in the background
			final TunnelListLoadTask loader = new TunnelListLoadTask(resultCallback);
			AppContext.executeAsync(loader, new Void[0]);
		}
	}
	
	@Override protected final Object doInBackground(final Object[] params)
	{
		// Fills both lists on the worker thread and keeps the revision for onPostExecute, which
		// runs on the UI thread.
		newVersion = ProfileStore.loadProfiles(primaryTunnels, secondaryTunnels);
			
		return null;
	}
	
	@Override protected final void onPostExecute(final Object result)
	{
		lastVersion = newVersion;
		resultCallback.updateTunnelLists(primaryTunnels, secondaryTunnels);
		
		final TunnelEditor appState = TunnelListLoadTask.appState;
	
		boolean settingsLoaded;
		
		final boolean isDebug = AppConstants.isDebug;
		final boolean isTablet = AppContext.isTablet;
			
		final ProfileList2 local = primaryTunnels;
		final ProfileList2 _global = secondaryTunnels;
		
		// Get the previous settings object
		final StoredVpnProfile before = appState.currentProfile;
		
		final boolean isDebugOrTablet = (isDebug || isTablet);
		final boolean noCustomSettings = (local.isEmpty() && _global.isEmpty());
		
		// store the loaded profiles
		appState.defaultSettings = local;
		appState.overrideSettings = _global;
		
		// Auto-selection runs only while the controller is not dirty and the current profile is
		// still of type UNKNOWN.
		settingsLoaded = !appState.dirty && before.type == ProfileType.UNKNOWN;
		
		// Create a template if need be
		if (settingsLoaded && isDebugOrTablet && noCustomSettings)
		{
			appState.addTunnel();
		}
		else if (settingsLoaded)
		{
			StoredVpnProfile autoConnect = appState.getActiveSettings();

			// Falls back to a search when there are no active settings or they still need a user
			// name or password; default lists are searched before override lists.
			if (autoConnect == null || autoConnect.needsUsername() || autoConnect.needsPassword())
			{
				Endpoint.setUserIsReady();
				
				autoConnect = AutoStartSettings.findConnectedVpn(appState.defaultSettings);
				
				if (autoConnect == null)
					autoConnect = AutoStartSettings.findConnectedVpn(appState.overrideSettings);
				
				// Select the profile if one was found
				if (autoConnect != null)
					appState.saveSettings(autoConnect);
			}
			else
			{
				// Log in with the active settings
				appState.startLogin(autoConnect);
				appState.onStateChanged();
			}
		}
	}
}
