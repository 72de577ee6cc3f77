/*
 * Handles the buttons of the legacy Android warning. Continue closes the dialog and calls
 * StartFlow.setupCompleted, Exit closes it and quits the app, and the neutral button gets only the
 * base handling.
 */
package unnamed;

final class LegacyAndroidDialogListener extends DialogButtonCallbacks {

    final LegacyAndroidDialogFactory factory;
    final AppDialogFragment          fragment;

    public LegacyAndroidDialogListener(LegacyAndroidDialogFactory parent, AppDialogFragment dialogFragment) {
        super(dialogFragment);
        factory  = parent;
        fragment = dialogFragment;
    }

    @Override
    public final void onPositive(DialogEvent dialog) {
        final LegacyAndroidDialogFactory factory = this.factory;
        fragment.closeDialog();
        factory.flow.setupCompleted();

        super.onPositive(dialog);
    }

    @Override
    public final void onNegative(DialogEvent dialog) {
        fragment.closeDialog();
        // quitApp is static, so Exit does not need the factory's flow.
        StartFlow.quitApp();

        super.onNegative(dialog);
    }

    @Override
    public final void onNeutral(DialogEvent dialog) {
        super.onNeutral(dialog);
    }
}
