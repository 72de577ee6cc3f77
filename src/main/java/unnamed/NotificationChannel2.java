/*
 * Integer notification channel ids 1 to 5. CONNECTED (2) and DISCONNECTED (3) are the ones passed
 * to notifyStatus by the connected, disconnected and error steps, and the private constructor
 * prevents instances.
 */
package unnamed;

public final class NotificationChannel2 {

	public static final int FIRST;
	public static final int CONNECTED;
	public static final int DISCONNECTED;
	public static final int FOURTH;
	public static final int FIFTH;

	private static final int VALUES[];

	static {
		FIRST = 1;
		CONNECTED = 2;
		DISCONNECTED = 3;
		FOURTH = 4;
		FIFTH = 5;

		VALUES = (new int[] {
				FIRST, CONNECTED, DISCONNECTED, FOURTH, FIFTH
		});
	}

	private NotificationChannel2(String s, int i){
	}
}
