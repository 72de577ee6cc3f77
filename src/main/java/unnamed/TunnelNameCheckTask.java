/*
 * Creates a user profile with the given type and name in the background unless a stored profile
 * already has that title, ignoring case. It then applies the new profile or shows the
 * duplicate-name error.
 */
package unnamed;

final class TunnelNameCheckTask extends CancellableAsyncTask
{
	private StoredVpnProfile tunnel;
	/**
	 * -1 means no error was found; only then is a profile created.
	 */
	private int errorCode = -1;
	
	private final ProfileType tunnelType;
	private final String tunnelName;
	
	public TunnelNameCheckTask(final String tunnelName, final ProfileType tunnelType)
	{
		this.tunnelName = tunnelName;
		this.tunnelType = tunnelType;
	}
	
	@Override protected final Object doInBackground(final Object[] params)
	{
		final ProfileList2 siteList = new ProfileList2();
		ProfileStore.loadProfiles(siteList, null);
		
		for (final StoredVpnProfile p : siteList)
		{
			// E.g. Office and office count as the same name.
			if (p.title.equalsIgnoreCase(tunnelName))
			{
				errorCode = ResourceIds2.error_duplicate_tun_name;
				break;
			}
		}

		if (-1 == errorCode)
		{
			tunnel = ProfileStore.createProfile(tunnelType, ProfileSource.USER);
			tunnel.title = tunnelName;
			ProfileStore.saveProfile(tunnel);
		}
		
		return null;
	}
	
	@Override protected final void onPostExecute(final Object result)
	{
		if (tunnel != null)
			AppConstants.appInstance.applyTunnelSettings(tunnel);
		
		else
			AppContext.showToastForResource(errorCode);
	}
}
