package unnamed;

import f0.android.AbstractActivity;

/**
 * Asks whether to enable web filtering. The answer is passed to setDisabledAndRetry.
 */
final class WebFilterDialogFactory extends DialogProvider {

    final StartFlow flow;

    public WebFilterDialogFactory(StartFlow controller) {
        flow = controller;
    }

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        final ConfirmDialog dialog = new ConfirmDialog(activity, fragment);

        dialog.setTitleText(AppContext.appName);
        dialog.setMessageRes(R.string.splash_setup_webfilter_message);

        dialog.setCallbacks(new WebFilterDialogListener(this, fragment));

        // Yes
        dialog.setPositiveButton(R.string.splash_yes_enable_label);

        // Not Now
        dialog.setNegativeButton(R.string.splash_not_now_label);

        return dialog.build();
    }
}
