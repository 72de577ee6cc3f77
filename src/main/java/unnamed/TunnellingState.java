/*
 * Tunnelling step: on entry it queues a DaemonStartStep, then waits for TUNNEL_READY, ERROR,
 * UPDATE_NOTIFICATION or DISCONNECT. Leaving the step clears the notifications.
 */
package unnamed;

final class TunnellingState extends ConnectionStep2 {

	public TunnellingState(){
		super( VpnState2.TUNNELLING);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.ERROR, new TunnellingErrorAction());
		transitions.put( VpnState.TUNNEL_READY, new TunnellingReadyAction());
		transitions.put( VpnState.UPDATE_NOTIFICATION, new TunnellingUpdateAction());
		transitions.put( VpnState.DISCONNECT, new TunnellingDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		try {
			DaemonStartStep daemonStartStep = new DaemonStartStep( connection);
			connection.enqueue( daemonStartStep);

		} catch( Throwable exc){
		}
	}

	@Override
	public final void onStop( VpnConnection connection){
		AppContext.notificationManager.cancelAll();
	}
}
