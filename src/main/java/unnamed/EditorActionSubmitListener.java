package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import f0.android.AbstractActivity;

/**
 * Submits the password field when the keyboard's action key is pressed. For any listed IME action,
 * the return value is whatever submitPassword reports, so a false result leaves the action to the
 * default handling.
 */
final class EditorActionSubmitListener
        implements TextView.OnEditorActionListener {

    final PasswordDialogProvider owner;
    final AbstractActivity activity;
    final EditText editText;

    EditorActionSubmitListener(
            PasswordDialogProvider owner,
            AbstractActivity activity, EditText editText) {
        this.owner = owner;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;

        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_PREVIOUS:
            case EditorInfo.IME_ACTION_SEND:
                handled = PasswordDialogProvider.submitPassword(owner, activity, editText);
                break;
        }

        return handled;
    }
}
