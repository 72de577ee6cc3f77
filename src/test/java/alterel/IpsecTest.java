/*
 * Connects IPsec tunnels through the app's UI to an IkeGateway that each test creates with the
 * app's data directory. It then checks the screen, the values given to ShadowTunBuilder, the
 * protected sockets and the messages the gateway heard. The @Before method sets the gateway's key
 * and user table, and a test may change them later to make a further attempt fail. Settings are
 * filled by finding a TextView by its title and clicking its nearest clickable ancestor.
 * connect(), login() and consent() together type the XAuth password, confirm it, and grant a
 * pending VPN permission request.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import stubs.ShadowProcessWatcher;
import stubs.ShadowTunBuilder;
import stubs.ShadowTunVpnService;
import stubs.servers.IkeGateway;
import unnamed.ResourceIds2;
import unnamed.ViewIds2;

/** An IPsec tunnel (pre-shared key and XAuth, or a certificate) through the IKE daemon stand-in to the IKE gateway stand-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: each settings page fits on the screen
public class IpsecTest {
    private IkeGateway gateway;
    private AppDriver driver;

    @Before
    public void gateway() throws Exception {
        driver = new AppDriver().grantPermissions();
        gateway = new IkeGateway(driver.app.getApplicationInfo().dataDir);
        // These must match what createBranch types, or authentication fails.
        gateway.key = "branch key";
        gateway.users.put("bob", "pw1");
    }

    @After
    public void stop() throws Exception {
        gateway.close();
    }

    /** From the main screen: a new IPsec tunnel "Branch" made in its settings pages, then back to its connect screen. */
    private void createBranch() {
        driver.click("Add tunnel");
        ((EditText) driver.top.findViewById(ViewIds2.new_tun_vpn_name_value)).setText("Branch");
        driver.click("IPsec VPN").click("Create").click("Server and authentication");
        type("Remote gateway", "127.0.0.1");
        driver.click("Authentication method").click("Preshared key");
        type("Preshared key", "branch key");
        driver.click("Back").click("Extended authentication");
        driver.click("XAuth").click("On");
        type("User name", "bob");
        driver.click("Back");
        // Back from the settings returns to the tunnel's connect screen, and settle lets that
        // screen appear.
        driver.top.onBackPressed();
        driver.settle();
    }

    /** Taps the last setting that shows this title, types the value into its dialog and taps OK. */
    private void type(String title, String value) {
        View view = find(driver.top.getWindow().getDecorView(), TextView.class, title);
        // A title is usually an inner TextView of a settings row, so the loop climbs parents until
        // it reaches one that handles clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        driver.settle();
        ((EditText) find(AppDriver.dialog().getWindow().getDecorView(), EditText.class, null)).setText(value);
        driver.click("OK");
    }

    /**
     * Depth-first search that returns the last match in tree order: a match in a later child
     * replaces an earlier one. A null text matches any view of the type; when text is given, the
     * view is cast to TextView.
     */
    private static View find(View view, Class<?> type, String text) {
        View found = type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText())) ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = find(((ViewGroup) view).getChildAt(i), type, text);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /** Taps Connect, types the XAuth password and lets the app set up its VPN. */
    private void connect(String password) {
        driver.click("Connect");
        login(password);
    }

    private void login(String password) {
        ((EditText) AppDriver.dialog().findViewById(ViewIds2.password_value)).setText(password);
        // The positive button submits the password, and consent() then answers any VPN permission
        // request.
        AppDriver.dialog().findViewById(ViewIds2.buttonDefaultPositive).performClick();
        driver.settle();
        consent();
    }

    /** Lets the app set up its VPN, if it asks. */
    private void consent() {
        // This takes the next recorded start-for-result request; when none is pending, nothing is
        // answered.
        ShadowActivity.IntentForResult consent = shadowOf(driver.top).getNextStartedActivityForResult();
        if (consent != null) {
            shadowOf(driver.top).receiveResult(consent.intent, Activity.RESULT_OK, null);
        }
    }

    private boolean daemonRuns() {
        // Looks for the daemon's process name in ShadowProcessWatcher's process list.
        return ShadowProcessWatcher.ps().toString().contains("ikedaemon");
    }

    @Test
    public void connect() {
        driver.launch();
        createBranch();
        connect("pw1");
        assertTrue(driver.texts().toString(), driver.texts().contains("Connecting to Branch"));
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Bytes sent"), 60));
        // The screen texts are joined with | so that one regex checks both their order and their
        // values. Groups 1 and 2 capture the shown byte counts, which must appear together in the
        // gateway's counts.
        String screen = String.join("|", driver.texts());
        Matcher shown = Pattern.compile("Connected to\\|Branch\\|Duration\\|\\d+:\\d\\d\\|Bytes sent\\|(\\d+)\\|Bytes received\\|(\\d+)\\|"
                + "Local address\\|10.213.0.10\\|Remote address\\|10.213.0.1\\|Disconnect.*").matcher(screen);
        assertTrue(screen, shown.matches());
        assertTrue(gateway.counts + " " + screen, gateway.counts.contains(shown.group(1) + " " + shown.group(2)));
        assertEquals(Arrays.asList("10.213.0.10/32"), ShadowTunBuilder.last.addresses);
        assertTrue(ShadowTunBuilder.last.routes.contains("10.20.0.0/16"));
        assertEquals(Arrays.asList("10.213.0.53"), ShadowTunBuilder.last.dnsServers);
        assertEquals(Arrays.asList("branch.example"), ShadowTunBuilder.last.searchDomains);
        // The first protected socket is the UDP socket from loopback to the gateway's port, so IKE
        // traffic is kept out of the tunnel.
        assertTrue(ShadowTunVpnService.protectedSockets.toString(),
                ShadowTunVpnService.protectedSockets.get(0).matches(".* udp 127.0.0.1:\\d+ 127.0.0.1:" + gateway.port()));
        driver.click("Disconnect");
        // Disconnect is complete once Connect shows and the daemon process is gone; the gateway
        // must also have heard a DELETE.
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
        assertTrue(gateway.heard.toString(), gateway.heard.contains("DELETE"));
    }

    @Test
    public void newTunnelGivenOnlyACertificateConnectsByIt() throws Exception {
        try (InputStream p12 = IpsecTest.class.getResourceAsStream("/samples/client.p12")) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(p12, "client-pass".toCharArray());
            // The client certificate from the PKCS#12 file is registered with the gateway.
            // Clearing the users leaves the certificate as the only credential the gateway
            // accepts.
            gateway.certificates.add(store.getCertificate(store.aliases().nextElement()));
        }
        gateway.users.clear();
        driver.launch().addTunnel("Branch", "IPsec VPN").click("Server and authentication");
        type("Remote gateway", "127.0.0.1");
        driver.click("Certificate").pickFile("client.p12").type("client-pass").click("OK").click("Back");
        driver.top.onBackPressed();
        driver.settle().click("Connect");
        consent();
        assertTrue(driver.texts() + " " + gateway.heard, driver.settleUntil(() -> driver.texts().contains("Bytes sent"), 60));
        // Keeps the first word of each AUTH, CERT or CONFIG message. The expected list holds CERT
        // then CONFIG, and no AUTH.
        assertEquals("[CERT, CONFIG]", gateway.heard.stream().filter(m -> m.matches("AUTH|CERT|CONFIG.*")).map(m -> m.split(" ")[0]).toList().toString());
    }

    @Test
    public void wrongPasswordThenWrongKey() {
        driver.launch();
        createBranch();
        connect("guess");
        String wrong = driver.app.getString(ResourceIds2.alterel_wrong_user_or_password_message);
        // After the wrong password, the password dialog returns, showing the message and the
        // tunnel name on two lines.
        assertTrue(driver.texts() + " " + gateway.heard,
                driver.settleUntil(() -> AppDriver.dialog() != null && driver.texts().contains(wrong + "\nBranch"), 30));
        // With a new gateway key, the second attempt fails before XAuth and ends in a connection
        // error.
        gateway.key = "another key";
        login("pw1");
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connection error"), 30));
        assertTrue(driver.texts().toString(), driver.texts().contains("Could not connect Branch: "
                + driver.app.getString(ResourceIds2.ipsec_could_not_establish_session_msg)));
        assertTrue(driver.settleUntil(() -> !daemonRuns(), 20));
        // Ignoring SA messages, the first attempt went AUTH, XAUTH, DELETE and the second AUTH,
        // DELETE.
        assertEquals("[AUTH, XAUTH, DELETE, AUTH, DELETE]", gateway.heard.stream().filter(m -> !m.startsWith("SA ")).toList().toString());
    }
}
