/*
 * Handles ERROR before start through ConnectionStep2.applySecondState.
 */
package unnamed;

final class InitialErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
