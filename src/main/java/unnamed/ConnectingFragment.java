/*
 * Builds the screen shown while a tunnel connects. It reads the controller's current profile and
 * shows its title after a localised prefix. It wires the cancel button to disconnect that profile,
 * dims the settings button and starts a connecting animation chosen by the profile type.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class ConnectingFragment extends BaseFragment
{
	/**
	 * Profile captured in onCreateView; CancelClickListener reads it to know which tunnel to
	 * disconnect.
	 */
	StoredVpnProfile tunnel;
	
	private final View.OnClickListener cancelListener = new CancelClickListener(ConnectingFragment.this);

	@Override public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		tunnel = AppConstants.appInstance.currentProfile;

		final View connecting = inflater.inflate(LayoutIds2.frag_tunnel_connecting, container, false);
		final TextView tunnelNameLabel = (TextView) connecting.findViewById(ViewIds2.tunnel_conntecting_user_label);
		
		tunnelNameLabel.setText(AppContext.resources.getString(ResourceIds2.connect_tun_connecting_to) + tunnel.title);
		tunnelNameLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		
		final View cancelButton = connecting.findViewById(ViewIds2.progress_cancel_button);
		final Drawable cogButtonDrawable = connecting.findViewById(ViewIds2.tunnel_connecting_setting_button).getBackground();
		
		cancelButton.setOnClickListener(cancelListener);
		// Alpha 80 on the 0 to 255 scale leaves the settings cog at about a third of full opacity.
		cogButtonDrawable.setAlpha(80);
		
		final ImageView logo = (ImageView) connecting.findViewById(ViewIds2.progress_li_anim);
		int connectingResourceId = -1;
		
		// WEBFILTER falls through to ENDPOINT, so both share the SSL animation with SSL; any other
		// type leaves -1 and no animation is set.
		switch (tunnel.type)
		{
			case WEBFILTER:
			case ENDPOINT:	connectingResourceId = DrawableRes2.anim_ssl_connecting; break; // ssl animation
			case IPSEC:		connectingResourceId = DrawableRes2.anim_ipsec_connecting; break;
			case SSL:		connectingResourceId = DrawableRes2.anim_ssl_connecting; break;
		
			default:
				break;
		}
		
		if (-1 != connectingResourceId)
		{
			logo.setBackgroundResource(connectingResourceId);
			final Drawable logoDrawable = logo.getBackground();
			
			// The animation is started only when the background resource turned out to be an
			// AnimationDrawable.
			if (logoDrawable instanceof AnimationDrawable)
				((AnimationDrawable)logoDrawable).start();
		}
		
		return connecting;
	}
}
