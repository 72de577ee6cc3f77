/*
 * Watches the PIN field and submits without a button press once the text is long enough.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

final class PinTextWatcher extends TextWatcherBase
{
	final PinDialog owner;
	final EditText pinField;
	final AppDialogFragment dialog;
	
	PinTextWatcher(PinDialog owner, EditText editText, AppDialogFragment dialog)
	{
		this.owner = owner;
		this.pinField = editText;
		this.dialog = dialog;
	}
	
	@Override
	public final void afterTextChanged(Editable editable)
	{
		// submit automatically once the PIN reaches 8 characters
		if (editable != null && 8 <= editable.length())
		{
			String s = StringUtils.nullToEmpty(pinField.getText());
			TokenSession.sharedInput.pin = StringUtils.trimOrEmpty(s);
			owner.verifyPasscode(dialog);
		}
	}
}
