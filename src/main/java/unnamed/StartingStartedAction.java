/*
 * Answers STARTED by moving the connection on to the tunnelling step.
 */
package unnamed;

final class StartingStartedAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.setState( VpnState2.STATE_TUNNELLING);
	}
}
