/*
 * Handles DISCONNECT while protecting through ConnectionStep2.applyFirstState.
 */
package unnamed;

final class ProtectingDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
