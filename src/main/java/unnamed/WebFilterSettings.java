/*
 * Config importer for corporate-sourced profiles. It syncs the profile store when the VPN config
 * is ready and forwards the unregister-disabled flag to Endpoint.
 */
package unnamed;

import alterel.endpoint.Endpoint;

public final class WebFilterSettings extends ConfigImporter
{
	public WebFilterSettings()
	{
		connectionType = ProfileSource.CORPORATE;
	}

	@Override
	protected final void onVpnConfigReady()
	{
		ProfileStore.syncProfiles(new TunnelController());
	}

	@Override
	protected final void setUnregisterDisabled(boolean flag)
	{
		Endpoint.setUnregisterDisabled(flag);
	}
}
