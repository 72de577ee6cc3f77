/*
 * Walks the tunnel list through AppDriver. Creating a tunnel opens its settings with default
 * values and writes its type into the slot's preferences. Bad create requests get a toast and
 * write nothing. Deleting asks first, then marks the slot so that the next new tunnel reuses it.
 * In the wide landscape configuration, the tests type into the create form right after launch.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Creating a tunnel by name and type, and deleting it. */
@RunWith(AppTestRunner.class)
public class TunnelsTest {

    @Test
    public void newTunnelOpensItsSettingsAndJoinsTheSideMenu() {
        AppDriver d = new AppDriver().grantPermissions().launch().addTunnel("Office", "SSL VPN");
        // A new SSL tunnel opens its settings page at once, showing the typed name and the default
        // port 443.
        assertTrue(d.texts().toString(), d.texts().containsAll(java.util.List.of("Tunnel name", "Office", "Port", "443")));
        SharedPreferences slot = d.app.getSharedPreferences("profile-1", 0);
        assertEquals("ssl", slot.getString("profile.type", null));
        // The type is stored as "ssl" in slot "profile-1" and marked as chosen by the user.
        assertEquals("user", slot.getString("profile.typeSource", null));
        // Two back presses leave the settings page and reach the side menu, which now lists the
        // tunnel; settle runs pending work between them.
        d.top.onBackPressed();
        d.settle().top.onBackPressed();
        d.settle();
        assertTrue(d.texts().toString(), d.texts().containsAll(java.util.List.of("My tunnels", "Office", "Add tunnel")));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void emptyNameMissingTypeAndTakenNameAreRefused() {
        // A name made only of spaces counts as empty.
        AppDriver d = new AppDriver().grantPermissions().launch().type("  ").click("Create");
        assertEquals("Enter a name for the tunnel", ShadowToast.getTextOfLatestToast());
        d.type("Office").click("Create");
        assertEquals("Choose SSL VPN or IPsec VPN", ShadowToast.getTextOfLatestToast());
        d.click("SSL VPN").click("Create");
        // Names are compared without regard to case, so "office" clashes with "Office" and nothing
        // is written to slot 2.
        d.addTunnel("office", "IPsec VPN");
        assertEquals("A tunnel with this name exists already", ShadowToast.getTextOfLatestToast());
        assertFalse(d.app.getSharedPreferences("profile-2", 0).contains("profile.type"));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void deleteAsksThenRemovesTheTunnelAndFreesItsSlot() {
        AppDriver d = new AppDriver().grantPermissions().launch().type("Branch").click("IPsec VPN").click("Create");
        // Cancel in the confirmation keeps the tunnel; only Delete in the "Delete this VPN?"
        // dialog removes it.
        d.click("Delete tunnel").click("Cancel");
        assertTrue(d.texts().contains("Branch"));
        d.click("Delete tunnel");
        assertTrue(d.texts().toString(), d.texts().contains("Delete this VPN?"));
        d.click("Delete");
        assertFalse(d.texts().toString(), d.texts().contains("Branch"));
        // Deleting marks the slot's type "deleted" instead of keeping it taken, so the next
        // tunnel, "Depot", reuses slot 1.
        assertEquals("deleted", d.app.getSharedPreferences("profile-1", 0).getString("profile.type", null));
        d.addTunnel("Depot", "SSL VPN");
        assertEquals("Depot", d.app.getSharedPreferences("profile-1", 0).getString("profile.title", null));
    }
}
