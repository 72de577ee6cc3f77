/*
 * Handles ERROR during the descriptor step through ConnectionStep2.applySecondState.
 */
package unnamed;

final class DescriptorsErrorAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		ConnectionStep2.applySecondState( connection);
	}
}
