// Stand-in for the device's certificate installer (the activity that KeyChain.createInstallIntent()
// starts), which cannot be had here: a person's OK in it puts the intent's CA certificate into the
// device's CA store (the AndroidCaStore stand-in), named as the user CA store names its entries.
package stubs;

import android.app.Activity;
import android.content.Intent;
import android.security.KeyChain;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class CertInstaller {
    private CertInstaller() {
    }

    /** The OK tapped on the installer that this intent started: the result code it ends with. */
    public static int ok(Intent request) {
        byte[] encoded = request.getByteArrayExtra(KeyChain.EXTRA_CERTIFICATE);
        if (!"android.credentials.INSTALL".equals(request.getAction()) || encoded == null) {
            return Activity.RESULT_CANCELED;
        }
        try {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(encoded));
            // a certificate that is no CA's needs its private key, which this intent does not carry
            if (certificate.getBasicConstraints() < 0) {
                return Activity.RESULT_CANCELED;
            }
            KeyStore store = KeyStore.getInstance("AndroidCAStore");
            store.load(null, null);
            // Android names a user CA after the subject's OpenSSL hash and a collision index; this
            // stub uses the subject's Java hash code and always index 0, so a certificate with the
            // same alias replaces the earlier one.
            store.setCertificateEntry("user:" + Integer.toHexString(certificate.getSubjectX500Principal().hashCode()) + ".0", certificate);
            return Activity.RESULT_OK;
        } catch (GeneralSecurityException | IOException e) {
            return Activity.RESULT_CANCELED;
        }
    }
}
