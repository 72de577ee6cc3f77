package unnamed;

import alterel.certificate.ServerCertificateConfirmationActivity;

/**
 * Deferred launcher bound to ServerCertificateConfirmationActivity, with no request data of its
 * own.
 */
public final class ServerCertificateConfirmationRequest extends DeferredActivityLauncher {
    public ServerCertificateConfirmationRequest() {
        super(ServerCertificateConfirmationActivity.class);
    }
}
