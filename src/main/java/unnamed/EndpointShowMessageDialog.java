/*
 * Builds a dialog with only an OK button that shows the endpoint message held by the
 * EndpointShowMessageActivity controller, titled with the app name.
 */
package unnamed;

import android.text.TextUtils;

import f0.android.AbstractActivity;

import alterel.endpoint.EndpointShowMessageActivity;

public final class EndpointShowMessageDialog extends DialogProvider {
    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment dialog) {
        String message = EndpointShowMessageActivity.CONTROLLER.message;
        // With no message there is nothing to show, so the activity finishes and no dialog is
        // returned.
        if (TextUtils.isEmpty(message)) {
            activity.finish();
            return null;
        }

        final ConfirmDialog yesNoDialog = new ConfirmDialog(activity, dialog);
        yesNoDialog.setTitle(AppContext.appName);

        yesNoDialog.setMessage(message);
        yesNoDialog.setCallbacks(new EndpointShowMessageDialogListener(this, dialog, activity));
        yesNoDialog.setPositiveButton(android.R.string.ok);
        yesNoDialog.setNegativeButton(null);

        return yesNoDialog.build();
    }
}
