/*
 * Integer constants for the import parser's states, with IDLE and one state per collected item
 * kind. getStates returns a copy, so callers cannot change the shared array.
 */
package unnamed;

final class ParseState
{
	private static final int STATES[];
	public static final int IDLE = 1;
	public static final int WEBFILTER_CATEGORY = 2;
	public static final int WEBFILTER_URL = 3;
	public static final int SSLVPN_CONNECTION = 4;
	public static final int IPSEC_CONNECTION = 5;
	
	public static int[] getStates()
	{
		return (int[])STATES.clone();
	}
	
	static 
	{
		STATES = (new int[] {
			IDLE, WEBFILTER_CATEGORY, WEBFILTER_URL, SSLVPN_CONNECTION, IPSEC_CONNECTION
		});
	}
	
	private ParseState(String s, int i) {
	}
}
