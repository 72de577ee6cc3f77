/*
 * A timer task that sends a status query while the worker thread reports a connected tunnel, by
 * writing the thread's start request. A missing thread, a tunnel that is down, or a null request
 * makes the run do nothing, and a write failure fails the thread with the status error.
 */
package unnamed;

import java.io.IOException;
import java.util.TimerTask;

final class StatusPollTask extends TimerTask {

	private final VpnConnection connection;

	public StatusPollTask( VpnConnection connection1){
		connection = connection1;
	}

	@Override
	public final void run(){
		ConnectionTask vpnThread = connection.getVpnThread();

		if( vpnThread != null && vpnThread.isTunnelConnected()){
			try {
				byte[] startRequest = vpnThread.getStartRequest();

				if( startRequest != null){
					vpnThread.writeMessage( startRequest);

				}

			} catch( IOException exc){
				vpnThread.fail( ResourceIds2.notification_could_not_ask_for_status_msg);
			}
		}
	}
}
