/*
 * Feeds scanned text to the main activity as a barcode-scanner result, then checks what the
 * endpoint stores and whether it registers. The ManagementServer's address is passed through a
 * system property before launch. The endpoint starts switched off, so a valid link must both set
 * the preferred host and enable the endpoint. scheme() builds the link prefix from a ResourceIds2
 * field name.
 */
package alterel;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;
import android.app.Activity;
import android.content.Intent;
import com.google.zxing.client.android.Intents;
import f0.android.barcode.BarcodeScannerActivity;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubs.ManagementServer;
import stubs.ShadowNativeEndpoint;
import unnamed.ResourceIds2;

/** A scanned registration link; the scanner's result stands in for the camera. */
@RunWith(AppTestRunner.class)
public class QrScanTest {
    private ManagementServer server;
    private AppDriver d;

    @Before
    public void start() throws Exception {
        server = new ManagementServer();
        server.key = "k3y";
        System.setProperty(ShadowNativeEndpoint.SERVER_SETTING, server.address());
        d = new AppDriver().grantPermissions().endpointOff().launch();
    }

    @After
    public void stop() throws Exception {
        ShadowNativeEndpoint.stop();
        System.clearProperty(ShadowNativeEndpoint.SERVER_SETTING);
        server.close();
    }

    @Test
    public void scannedLinkEnablesTheEndpointWhichRegisters() {
        // Kept because d.top moves to the scanner; the result is handed to this activity by hand
        // after the scanner finishes.
        Activity main = d.top;
        d.pick(70);
        assertTrue(d.top instanceof BarcodeScannerActivity);
        // Host and key are given in mixed case. The server accepts the key, and the page shows the
        // host in lower case.
        Intent result = new Intent().putExtra(Intents.Scan.RESULT, scheme() + "Mgmt.Example.net:8010 K3Y");
        d.top.setResult(RESULT_OK, result);
        d.top.finish();
        shadowOf(main).receiveResult(d.top.getIntent(), RESULT_OK, result);
        d.settle().pick(60).until(() -> d.texts().contains("SN: MGMT0000000001"));
        assertTrue(d.texts().containsAll(List.of("Enabled", " Online: mgmt.example.net", "SN: MGMT0000000001")));
    }

    @Test
    public void onlyARegistrationLinkCounts() {
        MainActivity main = (MainActivity) d.top;
        // With request code 15, a link without the registration scheme, or a cancelled result with
        // it, leaves the preferred host empty and the endpoint disabled.
        main.onActivityResult(15, RESULT_OK, scanned("https://mgmt.example.net:8010 k3y"));
        main.onActivityResult(15, RESULT_CANCELED, scanned(scheme() + "mgmt.example.net:8010 k3y"));
        assertEquals("", Endpoint.host(Endpoint.HOST_PREFERRED));
        assertFalse(Endpoint.isEnabled());
        // The scheme is matched regardless of case. Host and key are stored in lower case (Key-1
        // becomes key-1), and port 8011 is kept.
        main.onActivityResult(15, RESULT_OK, scanned(scheme().toUpperCase() + "Mgmt.Example.NET:8011 Key-1"));
        assertEquals(List.of("mgmt.example.net", "8011", "key-1"), preferred());
        assertTrue(Endpoint.isEnabled());
        // A link that holds only a host replaces all three values, so port and key become empty
        // strings.
        main.onActivityResult(15, RESULT_OK, scanned(scheme() + "other.example.net"));
        assertEquals(List.of("other.example.net", "", ""), preferred());
    }

    private static List<String> preferred() {
        int slot = Endpoint.HOST_PREFERRED;
        return List.of(Endpoint.host(slot), Endpoint.port(slot), Endpoint.secret(slot));
    }

    private static Intent scanned(String text) {
        return new Intent().putExtra(Intents.Scan.RESULT, text);
    }

    /** The link's scheme: the name the app's resources give its user-profile feature, then "://". */
    private static String scheme() {
        // Scans ResourceIds2's public fields for one ending in telemetry_profile_title and
        // replaces _profile_title with :// to get the prefix. If no field matches, the test fails.
        for (Field field : ResourceIds2.class.getFields()) {
            if (field.getName().endsWith("telemetry_profile_title")) {
                return field.getName().replace("_profile_title", "://");
            }
        }
        throw new AssertionError("no profile title");
    }
}
