/*
 * Owns one daemon timer that runs a StatusPollTask immediately and then every 5000 ms at a fixed
 * rate.
 */
package unnamed;

import java.util.Timer;

public final class StatusPoller {
	
	private Timer timer;
	
	public boolean started;
	
	public final void stopTimer(){
		if( timer != null){
			timer.cancel();
			timer.purge();
		}
		
		timer = null;
	}
	
	public final void startPolling( VpnConnection connection){
		// The earlier timer is cancelled first, so a restart does not leave the old poll running
		// beside the new one.
		stopTimer();
		
		started = true;
		
		timer = new Timer( true);
		StatusPollTask statusPoll = new StatusPollTask( connection);
		
		timer.scheduleAtFixedRate( statusPoll, 0, 5000L);
	}
}
