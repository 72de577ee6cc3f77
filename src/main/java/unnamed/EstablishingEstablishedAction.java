/*
 * Answers ESTABLISHED by moving the connection on to the descriptor step.
 */
package unnamed;

final class EstablishingEstablishedAction implements StateAction {

	@Override
	public final void apply( VpnConnection connection){
		connection.setState( VpnState2.STATE_DESCRIPTORS);
	}
}
