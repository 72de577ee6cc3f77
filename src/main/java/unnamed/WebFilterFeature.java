/*
 * Built-in profile entry for the web filter feature. Its server, user and password setters ignore
 * input, it never auto-connects or stays up, and its connector is an
 * UpdateNotificationTaskFactory. isEditable decides from feature switches and which profile is
 * active.
 */
package unnamed;

import alterel.endpoint.Endpoint;
import alterel.webfilter.WebFilter;

public final class WebFilterFeature extends StoredVpnProfile
{
	public static final String TITLE = AppContext.resources.getString(ResourceIds2.webfilter_status_title);
	private static final ProfileType FEATURE = ProfileType.WEBFILTER;

	public WebFilterFeature()
	{
		super(FEATURE.code, TITLE, FEATURE, ProfileSource.INTERNAL);
	}

	/**
	 * Ignored, like setUser and setPassword; nothing given here is stored.
	 */
	@Override
	public final void setServer(String server)
	{
	}

	@Override
	public final void setUser(String user)
	{
	}

	@Override
	public final void setPassword(String password)
	{
	}

	@Override
	public final int getProfileKind()
	{
		return DrawableRes2.ic_menu_sbrowsing;
	}

	@Override
	public final boolean isAlwaysUp()
	{
		return false;
	}

	@Override
	public final boolean isAutoConnect()
	{
		return false;
	}

	@Override
	public final boolean isSavePassword()
	{
		return false;
	}

	@Override
	public final ConnectionFactory createConnector()
	{
		return new UpdateNotificationTaskFactory();
	}

	@Override
	public final boolean isEditable()
	{
		boolean editable = false;
		VpnConnection connection = TunnelManager.getCurrentConnection();
		// Editable only when the web filter is not skipped, the endpoint is off and the filter is
		// not disabled on-net. Then either this profile is active, or, since the else binds to the
		// inner if, the current connection's profile is not active.
		if (!AppConstants.skipWebFilter && !Endpoint.isEnabled() && !WebFilter.isDisabledWhenOnNet())
			if (isActiveProfile()) editable = true;
			else if (!connection.profile.isActiveProfile())
				editable = true;
		return editable;
	}
}
