/*
 * Handles ERROR while connected through the shared ConnectionStep2.applySecondState handler.
 */
package unnamed;

final class ConnectedErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
