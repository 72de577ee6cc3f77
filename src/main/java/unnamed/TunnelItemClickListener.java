/*
 * Side menu row handler that passes the tapped row's profile to the controller's saveSettings.
 */
package unnamed;

import android.view.View;

final class TunnelItemClickListener implements View.OnClickListener
{
	final StoredVpnProfile tunnel;
	
	TunnelItemClickListener(final StoredVpnProfile tunnel)
	{
		this.tunnel = tunnel;
	}
	
	@Override public final void onClick(final View view)
	{
		AppConstants.appInstance.saveSettings(tunnel);
	}
}
