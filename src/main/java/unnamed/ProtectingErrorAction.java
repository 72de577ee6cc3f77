/*
 * Handles ERROR while protecting through ConnectionStep2.applySecondState.
 */
package unnamed;

final class ProtectingErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
