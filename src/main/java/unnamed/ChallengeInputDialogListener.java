/*
 * Handles the buttons of the challenge input dialog. OK closes the dialog, sends the typed text to
 * the owner's connection through postStatusText, and finishes the challenge activity. Cancel
 * closes the dialog, dispatches a DISCONNECT event on that connection, and finishes the activity.
 * Each path calls the superclass handler last.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import alterel.challenge.ChallengeInputActivity;

final class ChallengeInputDialogListener extends DialogButtonCallbacks {
    public ChallengeInputDialogListener(ChallengeInputDialog owner, AppDialogFragment dialog, EditText input) {
        super(dialog);
        this.owner = owner;
        this.dialog = dialog;
        this.input = input;
    }

    /**
     * Instance data
     */
    final ChallengeInputDialog owner;
    final AppDialogFragment dialog;
    final EditText input;

    @Override
    public final void onPositive(DialogEvent ev) {
        ChallengeInputDialog dialogCaller = owner;
        AppDialogFragment dialog = this.dialog;
        TextView inputText = input;

        dialog.closeDialog();
        // An empty field is still posted, as an empty string.
        dialogCaller.connectionManager.postStatusText(inputText.getText().toString());

        ChallengeInputActivity.CONTROLLER.finishActivity();
        super.onPositive(ev);
    }

    @Override
    public final void onNegative(DialogEvent ev) {

        ChallengeInputDialog dialogCaller = owner;
        dialog.closeDialog();

        // Cancelling sends the connection a disconnect event instead of a response.
        dialogCaller.connectionManager.dispatchEvent(VpnState.DISCONNECT);

        ChallengeInputActivity.CONTROLLER.finishActivity();
        super.onNegative(ev);
    }
}
