/*
 * Watcher on the token field that does nothing on change, so a token is submitted only by a button
 * or a keyboard action.
 */
package unnamed;

import android.text.Editable;
import android.widget.EditText;

final class TokenTextWatcher extends TextWatcherBase
{
	final PinDialog owner;
	final AppDialogFragment dialog;
	final EditText tokenField;
	
	TokenTextWatcher(PinDialog owner, AppDialogFragment dialog, EditText tokenField)
	{
		this.owner = owner;
		this.dialog = dialog;
		this.tokenField = tokenField;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
	}
}
