/*
 * Walks the app's shell after launch with AppDriver. Side-menu entries open the web filter and
 * new-tunnel screens. The overflow menu's items, addressed by numeric id, show their titles, and
 * each item starts an outside activity that is recorded in order in driver.others. The settings
 * screen stores auto-start and starts a file chooser for import. The helpers preferences and
 * change act on the visible preference fragment the way a user's selection would.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.SubMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppContext;
import unnamed.ResourceIds2;
import unnamed.ViewIds2;

/** The side menu, the overflow menu and the settings: from the app's start. */
@RunWith(AppTestRunner.class)
public class ShellTest {

    @Test
    public void sideMenuOpensTheWebFilterAndTheNewTunnelScreens() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        driver.click(ViewIds2.side_menu_wf_section);
        assertTrue(driver.top.findViewById(ViewIds2.wf_status_title).isShown());
        // Going back returns to the main screen so that the next side-menu entry can be reached.
        // The settle lets that happen before the click.
        driver.top.onBackPressed();
        driver.settle().click(ViewIds2.side_menu_add_tunnel);
        assertTrue(driver.top.findViewById(ViewIds2.new_tun_vpn_name_value).isShown());
    }

    @Test
    public void overflowMenuReachesEachResult() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        SubMenu menu = driver.overflowMenu();
        // By their titles, item 250 is quit, 141 shows the version and 142 the serial number.
        assertEquals(driver.app.getString(ResourceIds2.alterel_quit_menu_item), menu.findItem(250).getTitle().toString());
        assertEquals("Version " + AppContext.VERSION_NAME, menu.findItem(141).getTitle().toString());
        assertTrue(menu.findItem(142).getTitle().toString().startsWith(driver.app.getString(ResourceIds2.alterel_serial_number_menu_item)));

        // Item 140 only shows a toast and starts nothing, so it is picked before the items whose
        // intents are counted by index.
        driver.pick(140);
        assertEquals(driver.app.getString(ResourceIds2.splash_install_fabric_agent), ShadowToast.getTextOfLatestToast());
        // The five picks fill driver.others in this order: 80 gives the Wi-Fi settings action, 100
        // a "package:" Uri, 120 a market link, 130 a view action and 143 an https link.
        driver.pick(80).pick(100).pick(120).pick(130).pick(143);
        assertEquals("android.settings.WIFI_SETTINGS", driver.others.get(0).getAction());
        assertEquals("package:" + AppContext.PACKAGE_NAME, driver.others.get(1).getDataString());
        assertTrue(driver.others.get(2).getDataString().startsWith("market://details?id="));
        assertEquals(Intent.ACTION_VIEW, driver.others.get(3).getAction());
        assertTrue(driver.others.get(4).getDataString().startsWith("https://"));
    }

    @Test
    public void settingsStoreAutoStartAndPickAFileToImport() {
        // Item 90 opens the settings screen.
        AppDriver driver = new AppDriver().grantPermissions().launch().pick(90);
        PreferenceFragmentCompat start = preferences(driver);
        change(start, "auto-start", "y");
        // The value is read back from AppContext.preferences, which is the store the boot receiver
        // also consults.
        assertEquals("y", AppContext.preferences.getString("auto-start", null));

        start.findPreference("import.xml.config").performClick();
        driver.settle();
        assertEquals(Intent.ACTION_CHOOSER, driver.others.get(0).getAction());
        // The chooser carries the real GET_CONTENT intent wrapped in EXTRA_INTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) driver.others.get(0).getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // the advanced page is offered only once the endpoint is registered
        assertEquals(null, start.findPreference("advance-settings"));
    }

    /**
     * Returns the first visible PreferenceFragmentCompat of the top activity's support fragments,
     * and fails the test when none is shown. The top activity must be an AppCompatActivity, or the
     * cast throws.
     */
    private static PreferenceFragmentCompat preferences(AppDriver driver) {
        for (Fragment fragment : ((AppCompatActivity) driver.top).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat && fragment.isVisible()) {
                return (PreferenceFragmentCompat) fragment;
            }
        }
        throw new AssertionError("no preference screen on screen");
    }

    /**
     * Mimics a user's choice. The change listener is asked first, and the value is set only if it
     * returns true, so a listener that rejects the value leaves the preference unchanged. The key
     * must name a ListPreference.
     */
    private static void change(PreferenceFragmentCompat screen, String key, String value) {
        ListPreference preference = (ListPreference) screen.findPreference(key);
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }
}
