/*
 * Builds the confirm dialog shown when a server certificate needs user acceptance, with accept,
 * deny and add-certificate buttons and a ServerCertificateDialogListener bound to this handler and
 * its fragment. onCertRejected closes the fragment's dialog, sends DISCONNECT to the connection
 * and finishes the confirmation activity.
 */
package unnamed;

import f0.android.AbstractActivity;

import alterel.certificate.ServerCertificateConfirmationActivity;

/**
 * Server cert dialog handler.
 */
public final class ServerCertDialogHandler extends DialogProvider {
    /**
     * Captured once, when the handler is created. A rejection therefore disconnects the connection
     * that was current then, even if a newer one has started since.
     */
    final VpnConnection vpnManager = TunnelManager.getCurrentConnection();

    @Override
    public final Dialog2 createDialog(AbstractActivity activity, AppDialogFragment fragment) {
        ConfirmDialog cDialog = new ConfirmDialog(activity, fragment);
        int title = ResourceIds2.servercert_accept_confirmation_title;
        cDialog.setTitle(title);
        int message = ResourceIds2.servercert_accept_confirmation_message;
        cDialog.setMessage(message);
        int yesLabel = ResourceIds2.servercert_accept_yes_label;
        cDialog.setPositiveButton(yesLabel);
        int noLabel = ResourceIds2.servercert_deny_label;
        cDialog.setNegativeButton(noLabel);
        int certLabel = ResourceIds2.servercert_add_cert_label;
        cDialog.setNeutralButton(certLabel);
        ServerCertificateDialogListener listener = new ServerCertificateDialogListener(this, fragment);
        cDialog.setCallbacks(listener);
        Dialog2 dialog = cDialog.build();

        return dialog;
    }

    /**
     * The dialog is closed first, then the captured connection gets DISCONNECT, then the
     * confirmation activity is finished.
     */
    final void onCertRejected(AppDialogFragment fragment) {
        fragment.closeDialog();
        vpnManager.dispatchEvent(VpnState.DISCONNECT);
        ServerCertificateConfirmationActivity.CONTROLLER.finishActivity();
    }

}
