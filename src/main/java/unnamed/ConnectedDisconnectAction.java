/*
 * Handles DISCONNECT while connected through the shared ConnectionStep2.applyFirstState handler.
 */
package unnamed;

final class ConnectedDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applyFirstState( connection);
	}
}
