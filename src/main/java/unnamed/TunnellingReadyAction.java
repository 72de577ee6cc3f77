/*
 * Answers TUNNEL_READY by moving the connection to the establishing step.
 */
package unnamed;

final class TunnellingReadyAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.setState( VpnState2.STATE_ESTABLISHING);
	}
}
