/*
 * Submits the PIN from the keyboard by storing the trimmed field text in the shared token input
 * and starting verification.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

final class PinEditorActionListener implements TextView.OnEditorActionListener
{
	final PinDialog owner;
	final EditText pinField;
	final AppDialogFragment dialog;
	
	PinEditorActionListener(PinDialog owner, EditText editText, AppDialogFragment argDialog)
	{
		this.owner = owner;
		this.pinField = editText;
		this.dialog = argDialog;
	}
	
    /**
     * Always returns true, so the caller treats the event as consumed.
     */
    private boolean submitPin()
    {
        String s = StringUtils.nullToEmpty(pinField.getText());
        TokenSession.sharedInput.pin = StringUtils.trimOrEmpty(s);
        owner.verifyPasscode(dialog);
        return true;
    }

	@Override
	public final boolean onEditorAction(TextView argTextView, int actionId, KeyEvent keyEvent)
	{
		boolean result = true;
		boolean handled = false;
		// Any other key event falls through to the action-id check below.
		if (keyEvent != null)
		{
			int keyCode = keyEvent.getKeyCode();
			// Enter key released
			if (keyEvent != null && 1 == keyEvent.getAction() && 66 == keyCode)
				handled = submitPin();
		}
		if (handled)
			return result;
		// Done, Next and the no-action id submit the PIN. Any other id returns false so the system
		// handles it.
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
