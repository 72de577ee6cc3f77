/*
 * Checks what importing the sample XML configuration leaves in shared preferences, in the
 * certificate installer intents and in the tunnel list. An import is started either from the
 * settings page and its file picker, or by inserting the document into the configurator content
 * provider. Both paths end in imported(), which waits for the application's executor to drain, so
 * the asynchronous import has finished before any preference is read. stored() reads a preference
 * file by name and decrypts keys ending in _x, so assertions compare plain text.
 */
package alterel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import f0.android.AbstractApplication;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.CertInstaller;
import unnamed.AppContext;
import unnamed.NativeInitializer;
import unnamed.ViewIds2;

/** Importing an XML configuration, from the settings start page or through the configurator provider. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port")
public class ConfigImportTest {

    /** Settings (overflow item 90), Import configuration, then the file picked. */
    private static AppDriver importFromSettings(String file) throws Exception {
        return imported(new AppDriver().grantPermissions().launch().pick(90).click("Import configuration").pickFile(file));
    }

    /** Lets the app settle until its background work (the import task) is done. */
    private static AppDriver imported(AppDriver d) {
        // The cast assumes the application's executor is a ThreadPoolExecutor; it is needed to see
        // both running and queued tasks. Checking only the active count would pass in the gap
        // before a queued import starts running.
        ThreadPoolExecutor background = (ThreadPoolExecutor) ((AbstractApplication) d.app).executor;
        return d.until(() -> background.getActiveCount() == 0 && background.getQueue().isEmpty()).settle();
    }

    /**
     * Inserts the sample document with the given source label and waits for the import. It returns
     * the same driver, so calls can be nested, as in insert(insert(d, "USER"), "CORPORATE").
     */
    static AppDriver insert(AppDriver d, String source) throws Exception {
        ContentValues values = new ContentValues();
        values.put("typeSource", source);
        // The whole resource is read as UTF-8 and sent as one string value; try-with-resources
        // closes the stream.
        try (InputStream in = ConfigImportTest.class.getResourceAsStream("/samples/config.xml")) {
            values.put("xmlDocument", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        d.app.getContentResolver().insert(Uri.parse("content://" + d.app.getPackageName() + ".configurator/xmlDocuments"), values);
        return imported(d);
    }

    private static String stored(AppDriver d, String file, String key) {
        String value = d.app.getSharedPreferences(file, 0).getString(key, null);
        // Keys ending in _x hold encrypted values and are decrypted here. Other keys return the
        // raw string, or null when the key is absent.
        return key.endsWith("_x") ? AppContext.encryptor.decrypt(value) : value;
    }

    @Test
    public void plainFileCreatesTunnelsFilterEndpointAndCaCertificate() throws Exception {
        AppDriver d = importFromSettings("config.xml");
        // Each assertion joins several stored values with spaces, so one failure message shows all
        // of them. The file's tunnels land in the numbered files profile-1 and profile-2.
        assertEquals("127.0.0.1:10443 10443 alice ssl-secret", stored(d, "profile-1", "ssl.server") + " " + stored(d, "profile-1", "ssl.port")
                + " " + stored(d, "profile-1", "ssl.user") + " " + stored(d, "profile-1", "ssl.resu_x"));
        assertEquals("Branch office 127.0.0.1 shared-key-1 bob xauth-secret", stored(d, "profile-2", "profile.title") + " "
                + stored(d, "profile-2", "ipsec.server") + " " + stored(d, "profile-2", "ipsec.psk_x") + " "
                + stored(d, "profile-2", "ipsec.user") + " " + stored(d, "profile-2", "ipsec.resu_x"));
        // Phase-one algorithms are stored one key per position (encryp-1, encryp-2), and DH groups
        // one "true"/"false" string per group number.
        assertEquals("aes128 sha1 3des true false", stored(d, "profile-2", "ipsec.ph1-alg.encryp-1") + " " + stored(d, "profile-2", "ipsec.ph1-alg.authen-1")
                + " " + stored(d, "profile-2", "ipsec.ph1-alg.encryp-2") + " " + stored(d, "profile-2", "ipsec.ph1-dh.14") + " " + stored(d, "profile-2", "ipsec.ph1-dh.5"));
        assertEquals("deny deny allow", stored(d, "webfilter", "webfilter.category.26") + " " + stored(d, "webfilter", "webfilter.category.61")
                + " " + stored(d, "webfilter", "webfilter.category.27"));
        assertEquals("^[\\w\\-]*\\.blocked\\.test$>", stored(d, "webfilter", "webfilter.exclusion_list_regex.blocked"));
        assertEquals("127.0.0.1:8013", stored(d, "endpoint", "endpoint.preferred.host.key") + ":" + stored(d, "endpoint", "endpoint.preferred.port.key"));
        assertEquals("n", stored(d, "app-settings", "auto-start"));
        // The CA is handed on as the first recorded intent with the credential-install action; its
        // name extra ends with the certificate's name.
        Intent installer = installers(d).get(0);
        assertTrue(installer.getStringExtra("name").endsWith(": Test Root CA"));
        String xml = new String(ConfigImportTest.class.getResourceAsStream("/samples/config.xml").readAllBytes(), StandardCharsets.UTF_8);
        // The expected bytes are parsed from the same sample's PEM text, from the BEGIN marker up
        // to the closing certificate tag. The check therefore compares DER encodings, not text.
        byte[] ca = CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(
                xml.substring(xml.indexOf("-----BEGIN"), xml.indexOf("</certificate>")).getBytes(StandardCharsets.US_ASCII))).getEncoded();
        assertArrayEquals(ca, installer.getByteArrayExtra("CERT"));
        // Back leaves settings for the main list, which must now show its section header and both
        // imported titles.
        d.top.onBackPressed();
        assertTrue(d.settle().texts().toString(), d.texts().containsAll(List.of("My tunnels", "Branch office", "Head office")));
    }

    @Test
    public void encryptedFileIsReadWithThePasswordTyped() throws Exception {
        AppDriver d = importFromSettings("config.xml.enc");
        assertTrue(d.texts().toString(), d.texts().contains("Password"));
        // The wrong password is typed first, then extended by a hardware key press. That press
        // must neither close nor submit the dialog.
        d.type("wrong-pass");
        // a 0 typed on a hardware keyboard is part of the password: the dialog stays
        AppDriver.dialog().findViewById(ViewIds2.password_value).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        assertNotNull(d.settle().texts().toString(), AppDriver.dialog());
        // OK with the wrong password imports nothing, so profile-1 still has no title.
        d.click("OK");
        assertFalse(d.app.getSharedPreferences("profile-1", 0).contains("profile.title"));
        // The second attempt reopens the picker from the current screen and waits for the import
        // before anything is read.
        imported(d.click("Import configuration").pickFile("config.xml.enc").type("file-pass").click("OK"));
        assertEquals("Head office", stored(d, "profile-1", "profile.title"));
        assertEquals("Branch office", stored(d, "profile-2", "profile.title"));
    }

    @Test
    public void providerImportsCorporateTunnelsThatCannotBeDeletedOrChanged() throws Exception {
        // A CORPORATE source makes the tunnels fixed. The list heads them with a corporate
        // section, the settings page offers no deletion, and tapping a setting opens no dialog but
        // shows a toast.
        AppDriver d = insert(new AppDriver().grantPermissions().launch(), "CORPORATE");
        assertTrue(d.texts().toString(), d.texts().containsAll(List.of("Corporate tunnels", "Branch office", "Head office")));
        d.click("Head office").click("Settings");
        assertTrue(d.texts().toString(), d.texts().contains("Server"));
        assertFalse(d.texts().contains("Delete tunnel"));
        d.click("Server");
        assertEquals(null, AppDriver.dialog());
        assertEquals("The settings of this tunnel cannot be changed", ShadowToast.getTextOfLatestToast());
    }

    private static List<Intent> installers(AppDriver d) {
        return d.others.stream().filter(i -> "android.credentials.INSTALL".equals(i.getAction())).toList();
    }

    @Test
    public void importingAgainReusesTheSlotsOfTheSameTitleAndSourceAndInstallsNoCaTwice() throws Exception {
        AppDriver d = importFromSettings("config.xml");
        // CertInstaller.ok answers RESULT_OK for the first install intent. After that, the two
        // re-imports below add no second installer intent.
        assertEquals(Activity.RESULT_OK, CertInstaller.ok(installers(d).get(0)));
        insert(insert(d, "USER"), "CORPORATE");
        assertEquals(1, installers(d).size());
        StringBuilder slots = new StringBuilder();
        // Slots 1 to 5 are listed as title/source. The USER re-import overwrote slots 1 and 2
        // rather than adding new ones, CORPORATE took 3 and 4, and slot 5 stays empty, so it reads
        // null/null.
        for (int n = 1; n <= 5; n++) {
            slots.append(stored(d, "profile-" + n, "profile.title")).append('/').append(stored(d, "profile-" + n, "profile.typeSource")).append(' ');
        }
        assertEquals("Head office/user Branch office/user Head office/corporate Branch office/corporate null/null ", slots.toString());
    }

    @Test
    public void withoutTheNativeLibrarySecretsReadAsNotAvailable() throws Exception {
        AppDriver d = new AppDriver().grantPermissions().launch();
        // Clearing this static flag after launch makes the import run without the native library.
        // The user name and encrypted secret then read as N/A, and so does the second tunnel's
        // title, while the first title is kept.
        NativeInitializer.loaded = false;
        insert(d, "USER");
        assertEquals("Head office N/A N/A", stored(d, "profile-1", "profile.title") + " " + stored(d, "profile-1", "ssl.user")
                + " " + stored(d, "profile-1", "ssl.resu_x"));
        assertEquals("N/A", stored(d, "profile-2", "profile.title"));
    }
}
