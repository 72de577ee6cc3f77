/*
 * Holds the single PIN input shared by the dialogs and the token tasks.
 */
package unnamed;

public final class TokenSession
{
	public static final TokenInput sharedInput = new TokenInput();
	
	public static void start()
	{
		
	}
}
