/*
 * Error step: it posts the error notification, marks the connection silent so that the
 * disconnected step adds no notice of its own, then moves to the disconnected step.
 */
package unnamed;

final class ErrorState extends ConnectionStep2 {

	public ErrorState(){
		super( VpnState2.ERROR);
	}

	@Override
	protected final void execute( TransitionMap transitions){
	}

	@Override
	public final void onStart( VpnConnection connection){
		connection.notifyStatus( ResourceIds2.notification_error_title, 
				NotificationChannel2.DISCONNECTED);

		synchronized( connection.LOCK){
			connection.isSilent = true;
		}

		connection.setState( VpnState2.STATE_DISCONNECTED);
	}
}
