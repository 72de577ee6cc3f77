/*
 * Disconnected step: unless the connection is silent, it posts a disconnect notice, then runs a
 * ResetStep in the background. DISCONNECT is the only event it handles.
 */
package unnamed;

final class DisconnectedState extends ConnectionStep2 {

	public DisconnectedState(){
		super( VpnState2.DISCONNECTED);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.DISCONNECT, new DisconnectedDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		// isSilent is read under LOCK, and ErrorState sets it under the same lock so that its
		// error notice is not followed by a second one.
		synchronized (connection.LOCK) {
			if (!connection.isSilent) {
				// A positive lastErrorResId wins over the web-filter and generic titles, and a
				// value of 0 or less means no error is shown.
				int errorResId = connection.lastErrorResId;

				if (errorResId > 0) {
					connection.notifyStatus(errorResId, NotificationChannel2.DISCONNECTED);

				} else if (connection.profile.type == ProfileType.WEBFILTER) {
					connection.notifyStatus( ResourceIds2.notification_webfilter_off_title,
							NotificationChannel2.DISCONNECTED);

				} else {
					connection.notifyStatus( ResourceIds2.notification_disconnected_title,
							NotificationChannel2.DISCONNECTED);
				}
			}
		}

		AppContext.runInBackground( new ResetStep( connection));
	}

	@Override
	public final void onStop( VpnConnection vpnConnection){
		// Leaving this step clears the notifications.
		AppContext.notificationManager.cancelAll();
	}
}
