/*
 * Handles DISCONNECT while establishing through ConnectionStep2.applyFirstState.
 */
package unnamed;

final class EstablishingDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
