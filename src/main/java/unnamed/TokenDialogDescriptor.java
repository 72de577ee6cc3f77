/*
 * Deferred launch of the token input activity, carrying push and lock flags.
 */
package unnamed;

import alterel.fortitoken.InputTokenActivity;

public final class TokenDialogDescriptor extends DeferredActivityLauncher
{
	public boolean pushEnabled;
	public boolean tokenLocked;
	
	public TokenDialogDescriptor()
	{
		super(InputTokenActivity.class);
	}
}
