/*
 * Handles DISCONNECT while tunnelling through ConnectionStep2.applyFirstState.
 */
package unnamed;

final class TunnellingDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
