/*
 * Cancel handler for the connecting screen; it disconnects the profile the fragment read when its
 * view was built.
 */
package unnamed;

import android.view.View;

final class CancelClickListener implements View.OnClickListener
{
	final ConnectingFragment fragment;
	
	CancelClickListener(final ConnectingFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override public final void onClick(final View v)
	{
		AppConstants.appInstance.disconnect(fragment.tunnel);
	}
}
