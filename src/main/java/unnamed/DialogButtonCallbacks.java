/*
 * Button listener that has the owning fragment close its dialog through the activity before
 * passing each positive, negative or neutral event on to the parent listener's handling.
 */
package unnamed;

public class DialogButtonCallbacks extends DialogButtonListener {

    public final AppDialogFragment dialog;

    public DialogButtonCallbacks(
            final AppDialogFragment fragment) {
        super();
        this.dialog = fragment;
    }

    @Override
    public void onPositive(DialogEvent dialog) {
        this.dialog.closeDialog();
        super.onPositive(dialog);
    }

    @Override
    public void onNegative(DialogEvent dialog) {
        this.dialog.closeDialog();
        super.onNegative(dialog);
    }

    @Override
    public void onNeutral(DialogEvent dialog) {
        this.dialog.closeDialog();
        super.onNeutral(dialog);
    }
}
