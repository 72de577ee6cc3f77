/*
 * Starting step: it tries reconnectInBackground on entry. A false result or any thrown error falls
 * through to applySecondState, the same handler the ERROR event uses.
 */
package unnamed;

final class StartingState extends ConnectionStep2 {

	public StartingState(){
		super( VpnState2.STARTING);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.ERROR, new StartingErrorAction());
		transitions.put( VpnState.STARTED, new StartingStartedAction());
		transitions.put( VpnState.UPDATE_NOTIFICATION, new StartingUpdateAction());
		transitions.put( VpnState.DISCONNECT, new StartingDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		try {
			boolean reconnected = connection.reconnectInBackground();

			if( reconnected) {
				// On a true result the step stays put and waits for STARTED or another event.
				return;
			}
		} catch( Throwable exc){
			// handled below like a failed start
		}

		ConnectionStep2.applySecondState( connection);
	}
}
