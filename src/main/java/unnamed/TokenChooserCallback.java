/*
 * Handles the token chooser's only button, Cancel, by closing the dialog and disconnecting before
 * the base callback runs.
 */
package unnamed;

final class TokenChooserCallback extends DialogButtonCallbacks
{
	final TokenChooserDialog chooser;
	final AppDialogFragment dialog;
	
	public TokenChooserCallback(TokenChooserDialog chooser, AppDialogFragment dialog)
	{
		super(dialog);
		this.chooser = chooser;
		this.dialog = dialog;
	}

	@Override
	public final void onNegative(DialogEvent event)
	{
		chooser.cancelInput(dialog);
		super.onNegative(event);
	}
}
