/*
 * Submits the password field when Enter or the D-pad centre key goes down. The key is reported as
 * handled only when submitPassword returns true. All other keys fall through unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import f0.android.AbstractActivity;

final class KeySubmitListener
        implements View.OnKeyListener {

    final PasswordDialogProvider owner;
    final AbstractActivity activity;
    final EditText editText;

    KeySubmitListener(
            PasswordDialogProvider owner,
            AbstractActivity activity, EditText editText) {
        this.owner = owner;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;

        final int action = event.getAction();

        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                switch (action) {
                    // Only ACTION_DOWN submits, so one press submits once. The matching ACTION_UP
                    // is left unhandled.
                    case KeyEvent.ACTION_DOWN:
                        handled = PasswordDialogProvider.submitPassword(owner, activity, editText);
                        break;
                }
                break;
        }

        return handled;
    }
}
