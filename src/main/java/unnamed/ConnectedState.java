/*
 * Connected step: it accepts ERROR and DISCONNECT, and on entry posts a connected notification,
 * runs a UI task and tells the worker thread that the tunnel is up.
 */
package unnamed;

final class ConnectedState extends ConnectionStep2 {

	public ConnectedState(){
		super( VpnState2.CONNECTED);
	}

	@Override
	protected final void execute( TransitionMap transitions){
		transitions.put( VpnState.ERROR, new ConnectedErrorAction());
		transitions.put( VpnState.DISCONNECT, new ConnectedDisconnectAction());
	}

	@Override
	public final void onStart( VpnConnection connection){
		// Web-filter profiles get their own title, and every other profile type gets the generic
		// connected title.
		if ( connection.profile.type == ProfileType.WEBFILTER) {
			connection.notifyStatus( ResourceIds2.notification_webfilter_on_title,
					NotificationChannel2.CONNECTED);

		}
		else {
			connection.notifyStatus( ResourceIds2.notification_connected_title,
					NotificationChannel2.CONNECTED);
		}
		
		AppContext.app.runUi( new TunnelConnectedTask( connection));
		
		ConnectionTask vpnThread = connection.getVpnThread();

		// With no worker thread, only the notification and the UI task run, and the profile is not
		// saved for auto-start.
		if( vpnThread != null){
			AutoStartSettings.saveConnectedVpn( connection.profile);

			vpnThread.onConnected();
		}
	}

	@Override
	public final void onStop( VpnConnection vpnConnection){
		// Leaving this step clears the notifications through cancelAll, including the connected
		// one posted on entry.
		AppContext.notificationManager.cancelAll();	
	}
}
