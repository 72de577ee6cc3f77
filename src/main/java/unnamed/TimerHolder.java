/*
 * Holds a timer that cancelTimer cancels, purges and clears, and it tolerates a null timer.
 */
package unnamed;

import java.util.Timer;

public final class TimerHolder {
	public Timer timer;
	
	public final void cancelTimer(){
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
		
		timer = null;
	}
}
