/*
 * Subclass of EndpointSettingsFragment with no added behavior, giving ENDPOINT_STATUS its own
 * class.
 */
package unnamed;

public final class EndpointStatusPage extends EndpointSettingsFragment
{
	public EndpointStatusPage()
	{
		super();
	}
}
