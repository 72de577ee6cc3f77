/*
 * Submits the typed token from the keyboard, or cancels the input when Back is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

final class TokenEditorActionListener implements TextView.OnEditorActionListener
{
	final PinDialog owner;
	final AppDialogFragment dialog;
	final EditText tokenField;
	
	TokenEditorActionListener(PinDialog owner, AppDialogFragment dialog, EditText tokenField)
	{
		this.owner = owner;
		this.dialog = dialog;
		this.tokenField = tokenField;
	}
	
	/**
	 * Hands the field text to the connection whatever its length, even when empty, and reports the
	 * event as consumed.
	 */
	private boolean submitPin()
	{
		owner.submitToken(dialog, tokenField.getText().toString());
		return true;
	}

	@Override
	public final boolean onEditorAction(TextView textview, int actionId, KeyEvent keyEvent)
	{
		boolean result = true;
		boolean handled = false;
		if (keyEvent != null)
		{
			int keyCode = keyEvent.getKeyCode();
			
			// Only released keys act here. A repeated Back, with a repeat count above 0, is
			// ignored, and any other key falls through to the action-id check.
			if (keyEvent != null && 1 == keyEvent.getAction())
			{
				// Enter submits, Back cancels
				if (66 == keyCode)
					handled = submitPin();
				else
				if (4 == keyCode && keyEvent.getRepeatCount() == 0)
				{
					owner.cancelInput(dialog);
					handled = true;
				}
			}
		
			if (handled)
				return result;
		}
		// Done, Next and the no-action id submit the token; any other id returns false.
		switch (actionId)
		{
		default:
			result = false;
			break;

		case EditorInfo.IME_NULL:
		case EditorInfo.IME_ACTION_NEXT:
		case EditorInfo.IME_ACTION_DONE:
			result = submitPin();
			break;
		}
		return result;
	}
}
