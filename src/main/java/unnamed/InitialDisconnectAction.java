/*
 * Handles DISCONNECT before start through ConnectionStep2.applyFirstState.
 */
package unnamed;

final class InitialDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
