/*
 * Walks certificate import through the app's screens with AppDriver. The results are checked in
 * shared preferences, in AppContext.globalState and in the intent sent to the system installer.
 * Each test starts fresh under AppTestRunner, so the tunnel it adds is the first one and its
 * settings sit in profile-1.
 */
package alterel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.security.KeyChain;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppContext;

/** A client certificate (.p12) with its password, and a server certificate (.cer). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port")
public class CertificatesTest {

    @Test
    public void clientCertificateNeedsItsPasswordAndCanBeRemoved() throws Exception {
        AppDriver d = new AppDriver().grantPermissions().launch().addTunnel("Office", "SSL VPN");
        // pickFile answers the picker the click opened, and the password dialog appears only after
        // the file comes back.
        d.click("Client certificate").pickFile("client.p12");
        assertTrue(d.texts().toString(), d.texts().contains("Password"));
        // A wrong password leaves the tunnel with no certificate and shows a toast.
        d.type("wrong").click("OK");
        assertEquals("Wrong password: the certificate was not imported", ShadowToast.getTextOfLatestToast());
        assertTrue(d.texts().contains("No certificate selected"));
        d.click("Client certificate").pickFile("client.p12").type("client-pass").click("OK");
        // The profile keeps only the alias under ssl.cert. The password and the whole .p12,
        // Base64-encoded, live in globalState under keys that begin with that alias.
        SharedPreferences slot = d.app.getSharedPreferences("profile-1", 0);
        assertEquals("test client", slot.getString("ssl.cert", null));
        assertEquals("client-pass", AppContext.globalState.getString("test client.passwd"));
        try (java.io.InputStream p12 = CertificatesTest.class.getResourceAsStream("/samples/client.p12")) {
            assertArrayEquals(p12.readAllBytes(), android.util.Base64.decode(AppContext.globalState.getString("test client.pkcs12"), 0));
        }
        // The entry is found by the certificate's subject name, and Remove stores an empty alias
        // instead of deleting the key.
        d.click("CN=Test Client,O=Test Lab").click("Remove");
        assertEquals("", slot.getString("ssl.cert", null));
        assertTrue(d.texts().contains("No certificate selected"));
    }

    @Test
    public void ipsecTunnelKeepsItsClientCertificateUnderItsOwnKey() throws Exception {
        AppDriver d = new AppDriver().grantPermissions().launch().addTunnel("Branch", "IPsec VPN").click("Server and authentication");
        d.click("Certificate").pickFile("client.p12").type("client-pass").click("OK");
        assertEquals("test client", d.app.getSharedPreferences("profile-1", 0).getString("ipsec.cert", null));
        assertTrue(d.texts().toString(), d.texts().contains("CN=Test Client,O=Test Lab"));
    }

    @Test
    public void serverCertificateGoesToTheInstallerAndItsNameIsKept() throws Exception {
        AppDriver d = new AppDriver().grantPermissions().launch().addTunnel("Office", "SSL VPN");
        d.click("Server certificate").pickFile("server.cer");
        // The app does not store a server certificate itself: it sends the KeyChain installer
        // intent, carrying the file name and the file's bytes.
        Intent installer = d.lastOther();
        assertEquals("server.cer", installer.getStringExtra(KeyChain.EXTRA_NAME));
        try (java.io.InputStream cer = CertificatesTest.class.getResourceAsStream("/samples/server.cer")) {
            assertArrayEquals(cer.readAllBytes(), installer.getByteArrayExtra(KeyChain.EXTRA_CERTIFICATE));
        }
        // Only after the installer answers RESULT_OK does the profile record the name, with the
        // .cer extension dropped.
        d.answer(installer, Activity.RESULT_OK, null);
        assertEquals("server", d.app.getSharedPreferences("profile-1", 0).getString("sslserver.cert", null));
        // Back leaves the tunnel screen; the certificate then shows by name under Settings, where
        // Remove empties sslserver.cert.
        d.top.onBackPressed();
        d.settle().click("Settings");
        assertTrue(d.texts().toString(), d.texts().contains("server"));
        d.click("server").click("Remove");
        assertEquals("", d.app.getSharedPreferences("profile-1", 0).getString("sslserver.cert", null));
    }
}
