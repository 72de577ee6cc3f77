/*
 * Answers a DISCONNECT that arrives while already disconnected by only refreshing the UI.
 */
package unnamed;

final class DisconnectedDisconnectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.refreshUi();
	}
}
