/*
 * Shows the server-certificate confirmation dialog. Each instance hands the single shared
 * ServerCertificateConfirmationRequest controller to the base activity, registers itself with it
 * in onCreate, then opens a ServerCertDialogHandler.
 */
package alterel.certificate;

import android.os.Bundle;

import f0.android.AbstractActivity;

import unnamed.ServerCertDialogHandler;
import unnamed.ServerCertificateConfirmationRequest;

/**
 * Activity handling the case of certificate confirmation request from the server.
 */
public class ServerCertificateConfirmationActivity extends AbstractActivity {
    public static final ServerCertificateConfirmationRequest CONTROLLER;

    static {
        CONTROLLER = new ServerCertificateConfirmationRequest();
    }

    public ServerCertificateConfirmationActivity() {
        super(CONTROLLER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before openDialog, so the controller already refers to this activity when the
        // dialog is shown.
        CONTROLLER.setActivity(this);

        openDialog(new ServerCertDialogHandler());
    }
}
