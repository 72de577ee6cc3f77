/*
 * Answers PROTECT by moving the connection on to the protecting step.
 */
package unnamed;

final class DescriptorsProtectAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.setState( VpnState2.STATE_PROTECTING);
	}
}
