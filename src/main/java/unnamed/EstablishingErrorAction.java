/*
 * Handles ERROR while establishing through ConnectionStep2.applySecondState.
 */
package unnamed;

final class EstablishingErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
