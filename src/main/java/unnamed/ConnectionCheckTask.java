/*
 * A timer task that asks the held connection to refresh its UI each time it fires.
 */
package unnamed;

import java.util.TimerTask;

public final class ConnectionCheckTask extends TimerTask {
	
	private final VpnConnection controller;
	
	public ConnectionCheckTask(VpnConnection connection1){
		controller = connection1;	
	}
	
	@Override
	public final void run(){
		controller.refreshUi();
	}
}
