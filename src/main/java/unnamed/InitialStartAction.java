/*
 * Answers START by moving the connection to the starting step.
 */
package unnamed;

final class InitialStartAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.setState( VpnState2.STATE_STARTING);
	}
}
