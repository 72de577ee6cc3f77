/*
 * Registers the app's endpoint with a ManagementServer run inside the test. The server's address
 * reaches ShadowNativeEndpoint through a system property that is set before launch. start() sets
 * the server's key and gateway list, then launches the app. stop() stops the shadow, clears the
 * property and closes the server, so each test begins with no leftover setting. Tests either drive
 * the endpoint page through its dialogs or call Endpoint's static methods directly. They wait with
 * until() for the server's client map, the endpoint state or the top activity to change.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alterel.endpoint.Endpoint;
import alterel.endpoint.EndpointConfirmationActivity;
import alterel.endpoint.EndpointShowMessageActivity;
import alterel.main.main.MainActivity;
import android.widget.EditText;
import android.widget.ListView;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.ManagementServer;
import stubs.ShadowNativeEndpoint;
import unnamed.ViewIds2;

/** Endpoint registration with a management server (stubs.ManagementServer on this machine). */
@RunWith(AppTestRunner.class)
public class EndpointTest {
    private ManagementServer server;
    private AppDriver d;

    @Before
    public void start() throws Exception {
        server = new ManagementServer();
        server.key = "k3y";
        server.gateways.add("10.1.1.1");
        // This must come before launch, so the endpoint started by the app already sees the
        // server's address.
        System.setProperty(ShadowNativeEndpoint.SERVER_SETTING, server.address());
        d = new AppDriver().grantPermissions().launch();
    }

    @After
    public void stop() throws Exception {
        ShadowNativeEndpoint.stop();
        System.clearProperty(ShadowNativeEndpoint.SERVER_SETTING);
        server.close();
    }

    @Test
    public void registersWithTheKeyTheServerAccepts() {
        d.pick(60).click(ViewIds2.itm_settings_switch).click(ViewIds2.preferred_host_section);
        type(ViewIds2.edit_host_value, "mgmt.example.net");
        type(ViewIds2.edit_port_value, "8010");
        // Turning the switch on with a preferred host set opens the confirmation activity, which
        // asks about the cluster the server reports.
        d.tap("OK").click(ViewIds2.itm_settings_switch).until(() -> d.top instanceof EndpointConfirmationActivity);
        assertTrue(d.texts().contains("Register with cluster-1 (mgmt.example.net)?"));
        type(ViewIds2.registration_key, "guess");
        String refused = "Registration refused: wrong registration key. Register with cluster-1 (mgmt.example.net)?";
        // A wrong key keeps the confirmation open and puts the refusal before the same question,
        // so the right key can be typed in place.
        d.tap("Register").until(() -> d.texts().contains(refused));
        assertTrue(d.texts().contains(refused));
        type(ViewIds2.registration_key, "k3y");
        d.tap("Register").until(() -> d.texts().contains("SN: MGMT0000000001"));
        assertTrue(d.texts().containsAll(List.of("SN: MGMT0000000001", " Online: mgmt.example.net", "10.1.1.1")));
        // The server keys its clients by serial number, and exactly the app's own serial is
        // registered.
        assertEquals(Set.of(Endpoint.getAlteRelSerialNumber()), server.clients.keySet());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a phone's text sizes: each row fits the 32dp the page gives it
    public void everyGatewayTheServerHandsOutShows() {
        // With a second gateway the list shows two rows. The test waits until gateway index 1 is
        // filled before opening the page, then requires the second row's bottom to lie within the
        // list's height.
        server.gateways.add("10.1.1.2");
        registered();
        d.until(() -> !Endpoint.getGatewayIpAddress(1).isEmpty()).pick(60);
        ListView rows = d.top.findViewById(ViewIds2.ep_gateway_ip_list);
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(1).getBottom() + " > " + rows.getHeight(), rows.getChildAt(1).getBottom() <= rows.getHeight());
    }

    @Test
    public void unregistersUnlessAPushedConfigurationDisabledIt() {
        registered();
        String config = "<configuration><endpoint_control><disable_unregister>1</disable_unregister></endpoint_control></configuration>";
        server.config = config;
        // While the pushed configuration sets disable_unregister to 1, the switch is disabled.
        // Replacing the value with 0 enables it again, and switching off then unregisters the app
        // and empties the server's clients.
        d.until(Endpoint::isUnregisterDisabled).pick(60);
        assertFalse(d.top.findViewById(ViewIds2.itm_settings_switch).isEnabled());
        server.config = config.replace(">1<", ">0<");
        d.until(() -> d.top.findViewById(ViewIds2.itm_settings_switch).isEnabled());
        d.click(ViewIds2.itm_settings_switch).until(() -> server.clients.isEmpty());
        assertEquals(List.of(Endpoint.getAlteRelSerialNumber()), server.unregistered);
        assertTrue(d.texts().contains("Disabled"));
        assertFalse(Endpoint.isRegistered());
    }

    @Test
    public void serverMessageOpensTheMessageActivity() {
        registered();
        server.message = "Update the device by Friday";
        d.until(() -> d.top instanceof EndpointShowMessageActivity);
        assertTrue(d.texts().contains("Update the device by Friday"));
        d.tap("OK").settle();
        assertTrue(d.top instanceof MainActivity);
    }

    @Test
    public void cancelledServerIsNotAskedAgain() {
        // Without a key, the app asks for confirmation. Cancel records this host and port as
        // cancelled, and enabling the endpoint again clears that record.
        Endpoint.prefer("mgmt.example.net:8010", null, null);
        d.until(() -> d.top instanceof EndpointConfirmationActivity).tap("Cancel");
        d.until(() -> Endpoint.cancelled("mgmt.example.net", "8010")).settle();
        assertTrue(d.top instanceof MainActivity);
        assertTrue(Endpoint.cancelled("mgmt.example.net", "8010"));
        Endpoint.setEnabled(true);
        assertFalse(Endpoint.cancelled("mgmt.example.net", "8010"));
    }

    @Test
    public void registrationStateRules() {
        // A worked trace: after register(0, a) and register(5, b), the hosts read b, a.
        // register(5, a) moves a to the front, giving a, b with no duplicate. register(0, c)
        // leaves c and an empty second slot. setEnabled(false) then empties both slots, disables
        // unregistering and makes cancelled() true even for an unseen host.
        Endpoint.register(0, "a.example", "1", "SN-A", "ka");
        Endpoint.register(5, "b.example", "2", "SN-B", "kb");
        assertEquals(List.of("b.example", "a.example"), List.of(Endpoint.host(0), Endpoint.host(1)));
        Endpoint.register(5, "a.example", "1", "SN-A", "ka");
        assertEquals(List.of("a.example", "b.example"), List.of(Endpoint.host(0), Endpoint.host(1)));
        Endpoint.register(0, "c.example", "3", "SN-C", "kc");
        assertEquals(List.of("c.example", ""), List.of(Endpoint.host(0), Endpoint.host(1)));
        assertFalse(Endpoint.isUnregisterDisabled());
        Endpoint.setEnabled(false);
        assertEquals(List.of("", ""), List.of(Endpoint.host(0), Endpoint.host(1)));
        assertTrue(Endpoint.isUnregisterDisabled());
        assertTrue(Endpoint.cancelled("d.example", "4"));
    }

    /** Registered as a scanned link does it: the preferred server with its key. */
    private void registered() {
        // With the key given, registration goes ahead without the confirmation page seen in
        // cancelledServerIsNotAskedAgain; the method returns once the server lists a client.
        Endpoint.prefer("mgmt.example.net:8010", null, "k3y");
        d.until(() -> !server.clients.isEmpty());
    }

    /**
     * Sets the text directly on the field of the open dialog; no key events are sent.
     */
    private static void type(int id, String text) {
        ((EditText) AppDriver.dialog().findViewById(id)).setText(text);
    }
}
