/*
 * Base for the token-entry dialogs. It keeps the connection they act on and gives subclasses three
 * actions, each handed to the activity's static helpers.
 */
package unnamed;

import alterel.fortitoken.InputTokenActivity;

abstract class BaseTokenDialog extends DialogProvider
{
	protected final VpnConnection host;
	
	public BaseTokenDialog(VpnConnection host)
	{
		this.host = host;
	}
	
	protected final void submitToken(AppDialogFragment argDialog, String token)
	{
		argDialog.closeDialog();
		InputTokenActivity.submitToken(host, token);
	}
	
	protected final void cancelInput(AppDialogFragment argDialog)
	{
		argDialog.closeDialog();
		InputTokenActivity.disconnect(host);
	}
	
	/**
	 * Unlike the other two actions, this one leaves the dialog open.
	 */
	protected final void pushToken()
	{
		InputTokenActivity.sendPushRequest(host);
	}
}
