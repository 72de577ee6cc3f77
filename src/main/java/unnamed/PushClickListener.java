/*
 * Forwards a click on the push button to the owning dialog's push request and leaves the dialog
 * open.
 */
package unnamed;

import android.view.View;

final class PushClickListener implements View.OnClickListener
{
	final PinDialog owner;
	final AppDialogFragment dialog;
	
	PushClickListener(PinDialog owner, AppDialogFragment dialog)
	{
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view)
	{
		owner.pushToken();
	}
}
