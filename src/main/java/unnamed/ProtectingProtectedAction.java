/*
 * Answers PROTECTED by moving the connection to the connected step.
 */
package unnamed;

final class ProtectingProtectedAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.setState( VpnState2.STATE_CONNECTED);
	}
}
