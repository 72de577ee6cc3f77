/*
 * Handles the one button of the legacy-client dialog: Exit closes the dialog and quits through
 * StartFlow.quitApp, and then the base callbacks run.
 */
package unnamed;

final class LegacyClientDialogListener extends DialogButtonCallbacks {

    final LegacyClientDialogFactory factory;
    final AppDialogFragment          fragment;

    public LegacyClientDialogListener(LegacyClientDialogFactory parent, AppDialogFragment dialogFragment) {
        super(dialogFragment);
        factory  = parent;
        fragment = dialogFragment;
    }

    @Override
    public final void onNegative(DialogEvent dialog) {
        fragment.closeDialog();
        StartFlow.quitApp();

        super.onNegative(dialog);
    }
}
