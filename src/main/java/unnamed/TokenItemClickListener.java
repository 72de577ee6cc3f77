/*
 * On a list pick, closes the chooser and requests the one-time code for the token at the picked
 * position, using the shared PIN.
 */
package unnamed;

import android.view.View;

final class TokenItemClickListener
	extends NoOpSelectionListener
{
	final TokenChooserDialog chooser;
	final AppDialogFragment dialog;
	
	public TokenItemClickListener(TokenChooserDialog chooser, AppDialogFragment argDialog)
	{
		super(argDialog);
		this.chooser = chooser;
		this.dialog = argDialog;
	}

	@Override
	public final void onItemSelected(DialogEvent event, View view, int i, CharSequence charsequence)
	{
		dialog.closeDialog();
		TokenOtpTask.runOtpFetch(TokenSession.sharedInput, (TokenEntry)chooser.tokenFetcher.tokens.get(i), chooser.host);
		super.onItemSelected(event, view, i, charsequence);
	}
}
