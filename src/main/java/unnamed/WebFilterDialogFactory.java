/*
 * Builds the web filter setup prompt with a Yes button and a Not Now button.
 * WebFilterDialogListener turns the choice into a call to StartFlow.setDisabledAndRetry, and the
 * flow field is how that listener reaches StartFlow.
 */
package unnamed;

import f0.android.AbstractActivity;

final class WebFilterDialogFactory extends DialogProvider {

    final StartFlow flow;

    public WebFilterDialogFactory(StartFlow controller) {
        flow = controller;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, fragment);

        dialog.setTitle(AppContext.appName);
        dialog.setMessage(ResourceIds2.splash_setup_webfilter_message);

        dialog.setCallbacks(new WebFilterDialogListener(this, fragment));

        // Yes
        dialog.setPositiveButton(ResourceIds2.splash_yes_enable_label);

        // Not Now
        dialog.setNegativeButton(ResourceIds2.splash_not_now_label);

        return dialog.build();
    }
}
