/*
 * Builds and handles the dialog that asks the user to register with an endpoint server.
 * createDialog shows either a plain message or, when a key is required, a message plus a key field
 * whose Enter key confirms through EndpointRegistrationKeyListener. The Register and Cancel
 * buttons go through EndpointRegistrationDialogListener. confirmRegistration closes the dialog
 * and, unless endpoints are disabled, registers with the host, name and typed key and stores that
 * key. In every case it then clears the pending confirmation for this server id.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import f0.android.AbstractActivity;

import alterel.endpoint.Endpoint;
import alterel.endpoint.EndpointConfirmationActivity;

import java.util.Locale;

public final class EndpointRegistrationDialog extends DialogProvider {
    /**
     * Instance data
     */
    final int serverId;
    final String host;
    final String name;
    private final boolean requiresKey;
    private final String message;
    /**
     * Set only when a key is required and null otherwise, in which case confirmRegistration
     * registers with an empty key.
     */
    private EditText registrationKeyInput;

    public EndpointRegistrationDialog(int serverId, String host, String name,
                                      String message, boolean requiresKey) {
        this.serverId = serverId;
        this.host = host;
        this.name = name;
        this.message = message;
        this.requiresKey = requiresKey;
    }

    final void confirmRegistration(AppDialogFragment dialog) {
        dialog.closeDialog();

        String registrationKey = null;
        if (registrationKeyInput != null) {
            registrationKey = registrationKeyInput.getText().toString();
        }
        // Even when registration is skipped here, the pending request for serverId is still
        // cancelled below.
        if (!AppConstants.endpointDisabled) {
            Endpoint.registerServer(StringUtils.nullToEmpty(host),
                    StringUtils.nullToEmpty(name),
                    StringUtils.nullToEmpty(registrationKey));
            // The key is handed to the controller's storeSecret; it is null when no key field was
            // shown.
            EndpointConfirmationActivity.CONTROLLER.storeSecret(registrationKey);
        }
        EndpointConfirmationActivity.CONTROLLER.cancelIfCurrent(serverId);
    }

    final boolean handleKey(AppDialogFragment dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only key-down is acted on, so one Enter press confirms once rather than again on key-up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    confirmRegistration(dialog);
                    handled = true;
                    break;

                default:
                    break;
            }
        }
        return handled;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {

        final ConfirmDialog yesNoDialog = new ConfirmDialog(activity, dialog);
        // Reset on each build so that a field from an earlier dialog is never read.
        registrationKeyInput = null;
        if (requiresKey) {
            final View contentView = AppContext.layoutInflater.inflate(LayoutIds2.dlg_itm_confirm_registration, null);
            yesNoDialog.setView(contentView, true);
            TextView contentText = (TextView) contentView.findViewById(ViewIds2.content);
            contentText.setText(message);
            registrationKeyInput = (EditText) contentView.findViewById(ViewIds2.registration_key);
            registrationKeyInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            registrationKeyInput.setOnKeyListener(new EndpointRegistrationKeyListener(this, dialog));
            // The keyboard is attached only in the key branch, since the message-only dialog has
            // no field to type into.
            dialog.attachKeyboard(registrationKeyInput);
        } else {
            yesNoDialog.setMessage(message);
        }
        final String appName = AppContext.appName;
        final String buttonLabel = AppContext.resources.getString(ResourceIds2.endpoint_prompt_label);

        // The title is the app name and the prompt label on two lines, e.g. "App:\nLabel".
        yesNoDialog.setTitle(String.format(Locale.ENGLISH, "%s:\n%s", appName, buttonLabel));
        yesNoDialog.setCallbacks(new EndpointRegistrationDialogListener(this, dialog));
        yesNoDialog.setPositiveButton(ResourceIds2.endpoint_register_button);
        yesNoDialog.setNegativeButton(android.R.string.cancel);
        return yesNoDialog.build();
    }
}
