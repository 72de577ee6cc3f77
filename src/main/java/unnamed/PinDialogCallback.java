/*
 * Routes the PIN dialog's three buttons to its owner. OK submits a typed token or else the PIN,
 * Cancel disconnects, and the neutral button verifies the stored PIN.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.EditText;

final class PinDialogCallback extends DialogButtonCallbacks
{
	final PinDialog owner;
	final AppDialogFragment dialog;
	final EditText tokenField;
	final EditText pinField;
	
	public PinDialogCallback(PinDialog owner, AppDialogFragment argDialog, EditText tokenField, EditText pinField)
	{
		super(argDialog);
		this.owner = owner;
		this.dialog = argDialog;
		this.tokenField = tokenField;
		this.pinField = pinField;
	}

	@Override
	public final void onPositive(DialogEvent event)
	{
		// A non-empty token field wins over the PIN. Only when the token field is empty is the PIN
		// field's trimmed text stored and verified.
		if (!TextUtils.isEmpty(tokenField.getText().toString()))
			owner.submitToken(dialog, tokenField.getText().toString());
		else
		{
			String s = StringUtils.nullToEmpty(pinField.getText());
			TokenSession.sharedInput.pin = StringUtils.trimOrEmpty(s);
			owner.verifyPasscode(dialog);
		}
		super.onPositive(event);
	}

	@Override
	public final void onNegative(DialogEvent event)
	{
		owner.cancelInput(dialog);
		super.onNegative(event);
	}

	@Override
	public final void onNeutral(DialogEvent event)
	{
		owner.verifyPasscode(dialog);
		super.onNeutral(event);
	}
}
