/*
 * Drives the app through AppDriver to fill in a new tunnel's settings pages, then reads back what
 * lands in the SharedPreferences file of its slot. Each typed value goes in through set. A refused
 * value leaves a toast with the validator's message and does not change the stored value. Secrets
 * are checked to be stored only in encrypted form and are read back through AppContext.encryptor.
 * Switches are checked both for the value they store and for the items they hide or show.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppContext;

/** The SSL settings page and the IPsec pages: what they store and what they refuse. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp-port")
public class TunnelSettingsTest {

    /**
     * Opens the item's edit dialog, types the value and confirms with OK; the caller reads the
     * toast or the preferences afterwards to see whether the value was taken.
     */
    private static void set(AppDriver d, String item, String value) {
        d.click(item).type(value).click("OK");
    }

    @Test
    public void sslPageStoresGoodValuesAndRefusesBadOnes() {
        AppDriver d = new AppDriver().grantPermissions().launch().addTunnel("Office", "SSL VPN");
        // The first tunnel made takes slot "profile-1", and the checks read that preferences file
        // directly rather than the screen.
        SharedPreferences slot = d.app.getSharedPreferences("profile-1", 0);
        set(d, "Server", "vpn_host");
        // The underscore makes "vpn_host" invalid: the toast is "Invalid value: " plus the
        // validator's message and a newline, and ssl.server stays unset.
        assertEquals("Invalid value: not a valid host name\n", ShadowToast.getTextOfLatestToast());
        assertNull(slot.getString("ssl.server", null));
        set(d, "Server", "127.0.0.1");
        set(d, "Port", "65536");
        // 65536 is one past the largest port, so it is refused and ssl.port keeps its default
        // "443".
        assertEquals("Invalid value: not a valid port\n", ShadowToast.getTextOfLatestToast());
        assertEquals("443", slot.getString("ssl.port", null));
        set(d, "Port", "10443");
        set(d, "User name", "alice");
        assertEquals("127.0.0.1", slot.getString("ssl.server", null));
        assertEquals("10443", slot.getString("ssl.port", null));
        assertEquals("alice", slot.getString("ssl.user", null));
        // The page's item summaries show the stored values, so all three appear among the screen
        // texts.
        assertTrue(d.texts().toString(), d.texts().containsAll(java.util.List.of("127.0.0.1", "10443", "alice")));
        d.click("Check server certificate").click("Off");
        // Turning certificate checking off stores "n" and hides the "Server certificate" item that
        // depends on it.
        assertEquals("n", slot.getString("profile.serverCertCheck", null));
        assertFalse(d.texts().contains("Server certificate"));
    }

    @Test
    public void ipsecPagesStoreTheirValuesAndRefuseBadOnes() {
        AppDriver d = new AppDriver().grantPermissions().launch().addTunnel("Branch", "IPsec VPN");
        SharedPreferences slot = d.app.getSharedPreferences("profile-1", 0);
        d.click("Server and authentication");
        set(d, "Remote gateway", "-gw.test");
        assertEquals("Invalid value: not a valid host name\n", ShadowToast.getTextOfLatestToast());
        set(d, "Remote gateway", "gw.test");
        set(d, "Remote network address", "10.1.0.256");
        assertEquals("Invalid value: not a valid IPv4 address\n", ShadowToast.getTextOfLatestToast());
        set(d, "Remote network address", "10.1.0.0");
        set(d, "Remote network mask", "255.0.255.0");
        assertEquals("Invalid value: not a valid IPv4 mask\n", ShadowToast.getTextOfLatestToast());
        set(d, "Remote network mask", "255.255.0.0");
        // The preshared key item only appears once that authentication method is chosen.
        assertFalse(d.texts().contains("Preshared key"));
        d.click("Authentication method").click("Preshared key");
        set(d, "Preshared key", "");
        assertEquals("Invalid value: must not be empty\n", ShadowToast.getTextOfLatestToast());
        set(d, "Preshared key", "k3y-1");
        // The four stored values are joined with spaces so that one assertion covers the gateway,
        // the network address, the mask and the auth method, which is stored as "psk".
        assertEquals("gw.test 10.1.0.0 255.255.0.0 psk", slot.getString("ipsec.server", null) + " " + slot.getString("ipsec.dst-addr", null)
                + " " + slot.getString("ipsec.dst-mask", null) + " " + slot.getString("ipsec.auth", null));
        // The key is kept only encrypted under ipsec.psk_x: the stored text does not contain it,
        // and decrypting it with AppContext.encryptor gives it back.
        assertFalse(slot.getString("ipsec.psk_x", "").contains("k3y"));
        assertEquals("k3y-1", AppContext.encryptor.decrypt(slot.getString("ipsec.psk_x", null)));
        d.click("Back").click("Phase 1").click("Encryption algorithm of proposal 1").click("AES256");
        // List choices are stored in lower case.
        assertEquals("aes256", slot.getString("ipsec.ph1-alg.encryp-1", null));
        d.click("Back").click("Phase 2").click("Group 14").click("On");
        // A DH group switch stores the text "true" under a key ending in the group's number.
        assertEquals("true", slot.getString("ipsec.ph2-dh.14", null));
        // With XAuth off, the user name item is disabled, so clicking it opens no dialog.
        d.click("Back").click("Extended authentication").click("XAuth").click("Off").click("User name");
        assertNull(AppDriver.dialog());
        d.click("XAuth").click("On");
        set(d, "User name", "bob");
        // XAuth on is stored as "y", and the user name is stored under ipsec.user.
        assertEquals("y bob", slot.getString("ipsec.xauth", null) + " " + slot.getString("ipsec.user", null));
        d.click("Back");
        assertTrue(d.texts().contains("Server and authentication"));
    }

    @Test
    public void passwordIsKeptEncryptedOnlyWhileSavePasswordIsOn() throws Exception {
        // After ConfigImportTest.insert the list holds "Head office"; its settings use slot
        // profile-1, and the Password item stays hidden until password saving is on.
        AppDriver d = ConfigImportTest.insert(new AppDriver().grantPermissions().launch(), "USER");
        d.click("Head office").click("Settings");
        SharedPreferences slot = d.app.getSharedPreferences("profile-1", 0);
        assertFalse(d.texts().contains("Password"));
        // Turning automatic connection on also turns password saving on, which stores "y" and
        // shows the Password item.
        d.click("Connect automatically").click("On");
        assertEquals("y", slot.getString("profile.savePassword", null));
        set(d, "Password", "pw-1");
        // The password is stored only encrypted, under ssl.resu_x.
        assertFalse(slot.getString("ssl.resu_x", "").contains("pw-1"));
        assertEquals("pw-1", AppContext.encryptor.decrypt(slot.getString("ssl.resu_x", null)));
        d.click("Save password").click("Off");
        // Turning password saving off empties the stored password and also turns off automatic
        // connection and always-up, both stored as "n".
        assertEquals("", AppContext.encryptor.decrypt(slot.getString("ssl.resu_x", null)));
        assertEquals("n n", slot.getString("profile.autoConnect", null) + " " + slot.getString("profile.alwaysUp", null));
        assertFalse(d.texts().contains("Password"));
    }
}
