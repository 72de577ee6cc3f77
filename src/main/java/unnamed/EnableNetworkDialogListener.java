/*
 * Handles both buttons of the enable-network dialog. Each button closes the dialog, advances the
 * StartFlow held by the factory, and then hands the event to the base callbacks.
 */
package unnamed;

final class EnableNetworkDialogListener extends DialogButtonCallbacks {

    final EnableNetworkDialogFactory factory;
    final AppDialogFragment          fragment;

    public EnableNetworkDialogListener(EnableNetworkDialogFactory parent, AppDialogFragment dialogFragment) {
        super(dialogFragment);
        factory  = parent;
        fragment = dialogFragment;
    }

    @Override
    public final void onPositive(DialogEvent dialog) {
        final EnableNetworkDialogFactory factory = this.factory;
        // The dialog is closed before the flow advances, so the next step runs with it already
        // dismissed.
        fragment.closeDialog();

        // Only "Yes" turns Wi-Fi on. Both buttons then call networkStepDone, so declining never
        // stops the flow.
        NetUtils.enableWifi();

        factory.flow.networkStepDone();

        // Base handling runs last, after the flow has moved on.
        super.onPositive(dialog);
    }

    @Override
    public final void onNegative(DialogEvent dialog) {
        final EnableNetworkDialogFactory factory = this.factory;
        fragment.closeDialog();

        factory.flow.networkStepDone();

        super.onNegative(dialog);
    }
}
