/*
 * Handles DISCONNECT while starting through ConnectionStep2.applyFirstState.
 */
package unnamed;

final class StartingDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
