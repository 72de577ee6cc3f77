/*
 * Handles DISCONNECT during the descriptor step through ConnectionStep2.applyFirstState.
 */
package unnamed;

final class DescriptorsDisconnectAction implements StateAction {
	
	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
