/*
 * Builds the OK/Cancel dialog that asks the user for a challenge response on a VPN connection. The
 * constructor captures the current connection from TunnelManager. createDialog shows the
 * controller's message and hands the text field to ChallengeInputDialogListener, which either
 * posts the answer on that connection or disconnects it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import f0.android.AbstractActivity;

import alterel.challenge.ChallengeInputActivity;

public final class ChallengeInputDialog extends DialogProvider {
    /**
     * Instance data
     */
    final VpnConnection connectionManager;

    /**
     * Captured once here, so the buttons act on the connection that was current when this provider
     * was created, not when a button is pressed.
     */
    public ChallengeInputDialog() {
        // Query VPN manager for the current connection
        connectionManager = TunnelManager.getCurrentConnection();
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
        View view = AppContext.layoutInflater.inflate(LayoutIds2.dlg_challenge_input, null);

        TextView messageLabel = (TextView) view.findViewById(ViewIds2.msgLabel);
        // The prompt is read from the shared controller when the dialog is built, so it must be
        // set before createDialog runs.
        messageLabel.setText(ChallengeInputActivity.CONTROLLER.message);

        EditText inputText = (EditText) view.findViewById(ViewIds2.inputText);

        ConfirmDialog confirmDialog = new ConfirmDialog(activity, dialog);
        confirmDialog.setView(view, true);

        confirmDialog.setPositiveButton(android.R.string.ok);
        confirmDialog.setNegativeButton(android.R.string.cancel);
        confirmDialog.setCallbacks(new ChallengeInputDialogListener(this, dialog, inputText));

        return confirmDialog.build();
    }
}
