/*
 * Drives the token, challenge and server-certificate prompts that appear between login and
 * connection. JUnit runs SslTestBase's @Before first, so consentGiven finds the gateway ready: it
 * skips the VPN consent and gives alice a token, which makes the gateway ask for a code.
 * connectUntil connects and waits until the expected prompt activity is on top with its dialog
 * shown. type and ok fill a dialog field and press the positive button. The certificate tests turn
 * on the tunnel's certificate check, then accept, deny, or add the gateway's certificate through
 * the installer, and check that the added certificate is trusted only for that gateway.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alterel.certificate.ServerCertificateConfirmationActivity;
import alterel.challenge.ChallengeInputActivity;
import alterel.fortitoken.InputTokenActivity;
import alterel.main.main.MainActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowVpnService;
import stubs.CertInstaller;
import stubs.TokenAppProvider;
import stubs.servers.SslGateway;
import unnamed.AppContext;
import unnamed.ResourceIds2;
import unnamed.StoredVpnProfile;
import unnamed.ViewIds2;

/** The prompts the gateway's login brings up while the tunnel connects. */
public class SslPromptTest extends SslTestBase {
    /**
     * The token secret registered for alice at the gateway. The same value is handed to the token
     * app provider, so the code it supplies is accepted.
     */
    private static final String SECRET = "alice's token";

    @Before
    public void consentGiven() {
        ShadowVpnService.setPrepareResult(null);
        gateway.tokens.put("alice", SECRET);
    }

    /** Connects "Office" until the prompt shown by an activity of that type is up. */
    private void connectUntil(Class<? extends Activity> prompt) {
        office("secret").click("Connect");
        // The fields are looked up in the dialog, so the wait needs both the prompt activity and
        // its dialog to be up.
        assertTrue(driver.settleUntil(() -> prompt.isInstance(driver.top) && AppDriver.dialog() != null, 30));
    }

    private void type(int field, String text) {
        ((EditText) AppDriver.dialog().findViewById(field)).setText(text);
    }

    private void ok() {
        AppDriver.dialog().findViewById(ViewIds2.buttonDefaultPositive).performClick();
    }

    @Test
    public void typedTokenCodeReachesTheGateway() {
        connectUntil(InputTokenActivity.class);
        // The code is computed by SslGateway itself from the same secret, so it is a code the
        // gateway accepts.
        String code = SslGateway.code(SECRET, 0);
        type(ViewIds2.tokenText, code);
        ok();
        assertTrue(driver.settleUntil(this::connected, 60));
        assertTrue(gateway.heard.toString(), gateway.heard.contains("TOKEN " + code));
    }

    @Test
    public void pinFetchesTheCodeOfTheOnlyToken() {
        TokenAppProvider tokenApp = TokenAppProvider.install("2468", new String[] {"Work", "W1", SECRET});
        connectUntil(InputTokenActivity.class);
        // With a PIN typed instead of a code, the app obtains the code from the token app.
        type(ViewIds2.passcodeText, "2468");
        ok();
        assertTrue(driver.settleUntil(this::connected, 60));
        // The last PIN the token app received is the one that was typed.
        assertEquals("2468", tokenApp.pins.get(tokenApp.pins.size() - 1));
    }

    @Test
    public void pinWithSeveralTokensOffersTheChooser() {
        // With two token entries the app cannot choose one itself, so it lists them.
        TokenAppProvider.install("2468", new String[] {"Home", "H1", "another secret"}, new String[] {"Work", "W1", SECRET});
        connectUntil(InputTokenActivity.class);
        type(ViewIds2.passcodeText, "2468");
        ok();
        driver.settle();
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("HOME", "WORK")));
        // The Work entry carries SECRET, the secret the gateway checks, so choosing it connects.
        driver.click("WORK");
        assertTrue(driver.settleUntil(this::connected, 60));
    }

    @Test
    public void pushSendsThePushRequest() {
        gateway.push = true;
        connectUntil(InputTokenActivity.class);
        AppDriver.dialog().findViewById(ViewIds2.token_push_btn).performClick();
        assertTrue(driver.settleUntil(this::connected, 60));
        assertTrue(gateway.heard.contains("PUSH"));
        // Once the push has connected, the prompt activity is gone and MainActivity is back on
        // top.
        assertTrue(driver.top instanceof MainActivity);
    }

    @Test
    public void challengeAnswerReachesTheGateway() {
        // Clearing the tokens makes the gateway ask its challenge instead of a token code.
        gateway.tokens.clear();
        gateway.challenge = "Name of your first pet?";
        gateway.answer = "Rex";
        connectUntil(ChallengeInputActivity.class);
        assertTrue(driver.texts().contains("Name of your first pet?"));
        type(ViewIds2.inputText, "Rex");
        ok();
        assertTrue(driver.settleUntil(this::connected, 60));
        assertTrue(gateway.heard.contains("ANSWER Rex"));
    }

    @Test
    public void challengeCancelDisconnects() {
        gateway.tokens.clear();
        gateway.challenge = "Name of your first pet?";
        connectUntil(ChallengeInputActivity.class);
        AppDriver.dialog().findViewById(ViewIds2.buttonDefaultNegative).performClick();
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
    }

    /** The server-certificate prompt of a tunnel whose certificate check is on. */
    private StoredVpnProfile untrustedCertificate() {
        // With no token, the first prompt to appear is the certificate prompt.
        gateway.tokens.clear();
        StoredVpnProfile office = tunnel(gateway.port(), "secret");
        // The check is stored per tunnel, as "y" in the preferences named after the tunnel.
        AppContext.getPreferences(office.name).edit().putString("profile.serverCertCheck", "y").commit();
        // The launch comes after the commit, so the connect reads the check.
        driver = new AppDriver().grantPermissions().launch().click("Office").click("Connect");
        assertTrue(driver.settleUntil(() -> driver.top instanceof ServerCertificateConfirmationActivity && AppDriver.dialog() != null, 30));
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.servercert_accept_confirmation_title)));
        return office;
    }

    @Test
    public void acceptingTheCertificateConnects() {
        untrustedCertificate();
        ok();
        assertTrue(driver.settleUntil(this::connected, 60));
    }

    @Test
    public void denyingTheCertificateDisconnects() {
        untrustedCertificate();
        AppDriver.dialog().findViewById(ViewIds2.buttonDefaultNegative).performClick();
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
        // Denying ends the attempt before login, so the gateway never hears LOGIN.
        assertFalse(gateway.heard.contains("LOGIN alice"));
    }

    @Test
    public void anAddedCertificateIsTrustedAtTheNextConnectAndNoOther() throws Exception {
        StoredVpnProfile office = untrustedCertificate();
        // The neutral button adds the certificate, which makes the app ask for a file.
        AppDriver.dialog().findViewById(ViewIds2.buttonDefaultNeutral).performClick();
        File saved = new File(driver.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gateway.cer");
        // Writes the gateway's encoded certificate to the file that the picker will return.
        Files.write(saved.toPath(), gateway.certificate.getEncoded());
        // pickFile answers the file chooser. The intent started after it is the certificate
        // installer.
        Intent installer = driver.pickFile(saved).lastOther();
        // The installer reports success, so the next connect runs without the prompt.
        driver.answer(installer, CertInstaller.ok(installer), null).click("Connect");
        assertTrue(driver.settleUntil(this::connected, 60));
        driver.click("Disconnect");
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
        // A second gateway, named "other.test", is opened, and the tunnel is pointed at it by
        // rewriting ssl.port. try-with-resources closes it at the end.
        try (SslGateway other = new SslGateway(0, "other.test")) {
            AppContext.getPreferences(office.name).edit().putString("ssl.port", String.valueOf(other.port())).commit();
            driver.click("Connect");
            // The prompt comes back, so the added certificate is trusted for the first gateway
            // only.
            assertTrue(driver.settleUntil(() -> driver.top instanceof ServerCertificateConfirmationActivity, 30));
        }
    }
}
