/*
 * Handles ERROR while tunnelling through ConnectionStep2.applySecondState.
 */
package unnamed;

final class TunnellingErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
