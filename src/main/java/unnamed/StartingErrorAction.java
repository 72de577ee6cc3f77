/*
 * Handles ERROR while starting through ConnectionStep2.applySecondState.
 */
package unnamed;

final class StartingErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
