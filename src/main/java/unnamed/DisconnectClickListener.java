/*
 * Disconnect button handler for the status screen; it does nothing while the fragment has no
 * tunnel shown.
 */
package unnamed;

import android.view.View;

final class DisconnectClickListener implements View.OnClickListener
{
	final TunnelStatusFragment fragment;
	
	DisconnectClickListener(final TunnelStatusFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override public final void onClick(final View v)
	{
		if (fragment.currentTunnel != null)
			AppConstants.appInstance.disconnect(fragment.currentTunnel);
	}
}
