/*
 * Robolectric tests that drive the app's screens through AppDriver against an SslGateway stub and
 * check the tunnel from both sides: the screen texts, the settings handed to ShadowTunBuilder, and
 * the commands the gateway heard. The scenarios are connect, disconnect, cancel, a wrong password,
 * saving a typed password, an unreachable gateway followed by Reconnect or Cancel, always-up
 * reconnection, auto-connect at launch, and a disabled network. The profile, password and state
 * helpers come from SslTestBase.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;
import stubs.ShadowTunBuilder;
import stubs.ShadowTunVpnService;
import stubs.servers.SslGateway;
import unnamed.ResourceIds2;
import unnamed.StoredVpnProfile;
import unnamed.TunnelManager;
import unnamed.VpnState2;

/** An SSL tunnel through the daemon stand-in to the gateway stand-in. */
public class SslConnectTest extends SslTestBase {
    @Test
    public void connectWithUserAndPassword() {
        office(null).click("Connect");
        typePassword("secret");
        assertTrue(driver.texts().toString(), driver.texts().contains("Connecting to Office"));
        // No prepare result is set in this test, so the app launches the VPN consent activity.
        // Answering it with RESULT_OK lets the connection go on.
        ShadowActivity.IntentForResult consent = shadowOf(driver.top).getNextStartedActivityForResult();
        shadowOf(driver.top).receiveResult(consent.intent, Activity.RESULT_OK, null);
        assertTrue(driver.settleUntil(this::connected, 60));
        String screen = String.join("|", driver.texts());
        // The pattern fixes the order of the screen texts: label, profile name, a duration such as
        // 0:07 matched by \d+:\d\d, local then remote address, then Disconnect. The trailing .*
        // allows further texts after it.
        assertTrue(screen, screen.matches("Connected to\\|Office\\|Duration\\|\\d+:\\d\\d\\|Local address\\|10.212.134.200\\|"
                + "Remote address\\|10.212.134.201\\|Disconnect.*"));
        // The single local address carries a /32 prefix. For routes, containsAll tolerates extra
        // entries, while DNS servers and search domains must match exactly and in order.
        assertEquals(Arrays.asList("10.212.134.200/32"), ShadowTunBuilder.last.addresses);
        assertTrue(ShadowTunBuilder.last.routes.containsAll(Arrays.asList("10.1.0.0/16", "10.2.3.0/24")));
        assertEquals(Arrays.asList("10.212.134.1", "10.212.134.2"), ShadowTunBuilder.last.dnsServers);
        assertEquals(Arrays.asList("corp.example", "lab.example"), ShadowTunBuilder.last.searchDomains);
        // The first protected socket must end with the loopback gateway port, so the daemon's
        // outward connection is the one kept outside the tunnel.
        assertTrue(ShadowTunVpnService.protectedSockets.toString(),
                ShadowTunVpnService.protectedSockets.get(0).endsWith("127.0.0.1:" + gateway.port()));
        NotificationManager notifications = (NotificationManager) driver.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The connected notification is looked up by id 123, and it must be ongoing with the title
        // Connected.
        Notification connected = shadowOf(notifications).getNotification(123);
        assertTrue((connected.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Connected", connected.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void disconnectEndsTheDaemon() {
        // With a null prepare result, VpnService.prepare reports consent as already given, so no
        // consent activity needs answering.
        ShadowVpnService.setPrepareResult(null);
        office("secret");
        driver.click("Connect");
        assertTrue(driver.settleUntil(this::connected, 60));
        assertTrue(daemonRuns());
        driver.click("Disconnect");
        // Seeing the Connect button again is not enough: the daemon must also have stopped. LOGOUT
        // in the gateway's log then shows the disconnect reached the gateway.
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
        assertTrue(gateway.heard.contains("LOGOUT"));
    }

    @Test
    public void cancelWhileConnecting() {
        ShadowVpnService.setPrepareResult(null);
        office("secret").click("Connect");
        assertTrue(driver.texts().contains("Connecting to Office"));
        driver.click("Cancel");
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
        // Waiting for up to 8 to see no connection checks that no late connect completes after the
        // cancel.
        assertFalse(driver.settleUntil(this::connected, 8));
    }

    @Test
    public void wrongPasswordBringsTheLoginBack() {
        ShadowVpnService.setPrepareResult(null);
        office(null).click("Connect");
        typePassword("guess");
        String wrong = driver.app.getString(ResourceIds2.alterel_wrong_user_or_password_message);
        // The dialog text is the wrong-credentials message, a newline, then the profile name. The
        // username alice stays filled in for the second try.
        assertTrue(driver.texts().toString(), driver.settleUntil(() -> AppDriver.dialog() != null && driver.texts().contains(wrong + "\nOffice"), 30));
        assertTrue(driver.texts().contains("alice"));
        typePassword("secret");
        assertTrue(driver.settleUntil(this::connected, 60));
        // Both of the first two commands are LOGIN alice: the rejected attempt, then the accepted
        // one.
        assertEquals(Arrays.asList("LOGIN alice", "LOGIN alice"), gateway.heard.subList(0, 2));
    }

    @Test
    public void typedPasswordIsSavedWhenSavingIsOn() {
        ShadowVpnService.setPrepareResult(null);
        // Saving is on, but the stored password is empty, so the login asks for it.
        StoredVpnProfile office = tunnel(gateway.port(), "");
        driver = new AppDriver().grantPermissions().launch().click("Office").click("Connect");
        typePassword("secret");
        assertTrue(driver.settleUntil(this::connected, 60));
        // After connecting, the profile holds the password that was typed, not the empty one it
        // started with.
        assertEquals("secret", office.getPassword());
    }

    @Test
    public void unreachableServerEndsInTheErrorDialogWhoseReconnectTriesAgain() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        int port = gateway.port();
        // Closing the gateway makes its port unreachable. The port is kept so a new gateway can
        // later bind the same number for Reconnect to reach.
        gateway.close();
        office(port, "secret").click("Connect");
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connection error"), 30));
        assertTrue(driver.texts().toString(), driver.texts().contains("Could not connect Office: "
                + driver.app.getString(ResourceIds2.ssltunnel_failconn2srv)));
        // The new gateway needs alice's password again, because it starts without users.
        gateway = new SslGateway(port);
        gateway.users.put("alice", "secret");
        driver.click("Reconnect");
        assertTrue(driver.settleUntil(this::connected, 60));
    }

    @Test
    public void cancelOnTheErrorDialogGivesUp() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        int port = gateway.port();
        gateway.close();
        office(port, "secret").click("Connect");
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connection error"), 30));
        driver.click("Cancel");
        assertTrue(driver.settleUntil(() -> driver.texts().contains("Connect") && !daemonRuns(), 20));
        // Cancelling on the error dialog returns the current connection to INITIAL instead of
        // leaving it in an error state.
        assertEquals(VpnState2.INITIAL, TunnelManager.getCurrentConnection().getState());
    }

    @Test
    public void alwaysUpReconnectsAfterTheGatewayDropsIt() {
        ShadowVpnService.setPrepareResult(null);
        tunnel(gateway.port(), "secret", "alwaysUp");
        driver = new AppDriver().grantPermissions().launch().click("Office").click("Connect");
        assertTrue(driver.settleUntil(this::connected, 60));
        gateway.drop();
        // A login count of 2 means the first login plus one made automatically after the drop,
        // with no click in between.
        assertTrue(driver.settleUntil(() -> logins() == 2 && connected(), 60));
    }

    @Test
    public void autoConnectConnectsAtStart() {
        ShadowVpnService.setPrepareResult(null);
        tunnel(gateway.port(), "secret", "autoConnect");
        driver = new AppDriver().grantPermissions().launch();
        assertTrue(driver.settleUntil(this::connected, 60));
        // The profile connects at launch with no click, and exactly one login confirms it was a
        // single attempt.
        assertEquals(1, logins());
    }

    @Test
    public void noNetworkAsksToEnableIt() {
        ShadowVpnService.setPrepareResult(null);
        office("secret");
        ConnectivityManager network = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) driver.app.getSystemService(Context.WIFI_SERVICE);
        // The active network info is saved so it can be restored once the user agrees to enable
        // the network.
        NetworkInfo up = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        wifi.setWifiEnabled(false);
        driver.click("Connect");
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(ResourceIds2.enable_network_title)));
        // Answering yes turns Wi-Fi back on. Restoring the network info afterwards lets the
        // pending connection finish.
        driver.click(driver.app.getString(android.R.string.yes));
        assertTrue(wifi.isWifiEnabled());
        shadowOf(network).setActiveNetworkInfo(up);
        assertTrue(driver.settleUntil(this::connected, 60));
    }
}
