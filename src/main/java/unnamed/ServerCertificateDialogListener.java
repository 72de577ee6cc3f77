/*
 * Button callbacks for the server certificate dialog. Accept closes the dialog, notifies the
 * owner's VPN manager with the default flag, and finishes the confirmation activity. Cancel hands
 * the dialog to the owner's onCertRejected. The neutral button first asks the main activity to
 * pick a file with request code 12, then rejects the same way.
 */
package unnamed;

import alterel.certificate.ServerCertificateConfirmationActivity;
import alterel.main.main.MainActivity;

final class ServerCertificateDialogListener extends DialogButtonCallbacks {
    public ServerCertificateDialogListener(ServerCertDialogHandler owner, AppDialogFragment dialog) {
        super(dialog);
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Instance data
     */
    final ServerCertDialogHandler owner;
    final AppDialogFragment dialog;

    @Override
    public final void onPositive(DialogEvent ev) {
        ServerCertDialogHandler dialogCaller = owner;
        dialog.closeDialog();

        dialogCaller.vpnManager.notifyProgress(SingleFlag.DEFAULT_FLAG);
        ServerCertificateConfirmationActivity.CONTROLLER.finishActivity();
        super.onPositive(ev);
    }

    @Override
    public final void onNegative(DialogEvent ev) {
        ServerCertDialogHandler dialogCaller = owner;

        // dialog cancelled
        dialogCaller.onCertRejected(dialog);
        super.onNegative(ev);
    }

    @Override
    public final void onNeutral(DialogEvent ev) {
        ServerCertDialogHandler dialogCaller = owner;
        AppDialogFragment dialog = this.dialog;

        // The file picker is started before onCertRejected, so this attempt still goes through the
        // rejection path.
        MainActivity.CONTROLLER.pickFile(12);

        dialogCaller.onCertRejected(dialog);

        super.onNeutral(ev);
    }
}
