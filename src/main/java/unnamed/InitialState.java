/*
 * Initial step: it overrides no entry or exit hook and only reacts to START, DISCONNECT and ERROR,
 * where START moves on to the starting step.
 */
package unnamed;

final class InitialState extends ConnectionStep2 {

	public InitialState(){
		super( VpnState2.INITIAL);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.START, new InitialStartAction());
		transitions.put( VpnState.DISCONNECT, new InitialDisconnectAction());
		transitions.put( VpnState.ERROR, new InitialErrorAction());
	}
}
