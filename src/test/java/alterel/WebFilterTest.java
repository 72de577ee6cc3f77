package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alterel.webfilter.WebFilter;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import unnamed.ProfileRegistry;
import unnamed.ResourceIds2;
import unnamed.TunnelManager;
import unnamed.ViewIds2;
import unnamed.WebFilterSettings2;

/** J25 web filter on and off and its status screen, J26 its settings: from the app's start. */
@RunWith(AppTestRunner.class)
public class WebFilterTest {

    @Test
    public void statusSwitchTurnsTheFilterOnThroughTheDialogAndOffAtOnce() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        driver.click(ViewIds2.side_menu_wf_section);
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.webfilter_status_disable)));

        driver.click(ViewIds2.itm_settings_switch);
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.splash_explain_webfilter_message)));
        driver.click(ViewIds2.buttonDefaultNegative);
        assertTrue(WebFilterSettings2.isDisabled());

        driver.click(ViewIds2.itm_settings_switch).click(ViewIds2.buttonDefaultPositive);
        vpnConsent(driver);
        assertFalse(WebFilterSettings2.isDisabled());
        assertEquals(ProfileRegistry.WEB_FILTER, TunnelManager.getCurrentConnection().profile);
        List<String> texts = driver.texts();
        assertTrue(texts.contains(driver.app.getString(ResourceIds2.webfilter_status_enable)));
        assertTrue(texts.contains("Security Risk"));

        driver.click(ViewIds2.itm_settings_switch);
        assertNull(AppDriver.dialog());
        assertTrue(WebFilterSettings2.isDisabled());
        assertFalse(ProfileRegistry.WEB_FILTER.isActiveProfile());
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.webfilter_status_disable)));
    }

    @Test
    public void theFilterAndItsBlockCountsSurviveARestart() throws Exception {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff();
        // what an earlier run left: the filter on, and 3 sites of the Security Risk group blocked today
        driver.app.getSharedPreferences(ProfileRegistry.WEB_FILTER.name, 0).edit().putString("webfilter.disabled", "n").commit();
        long today = System.currentTimeMillis() / 86400000L;
        Files.writeString(new File(driver.app.getApplicationInfo().dataDir, "webfilter.txt").toPath(), "5," + today + ",1,3\n");

        driver.launch().click(ViewIds2.side_menu_wf_section);
        List<String> texts = driver.texts();
        assertTrue(texts.contains(driver.app.getString(ResourceIds2.webfilter_status_enable)));
        int row = texts.indexOf("Security Risk");
        assertEquals(driver.app.getResources().getQuantityString(unnamed.PluralIds.webfilter_num_violations, 3, 3), texts.get(row + 2));
        assertEquals(driver.app.getString(ResourceIds2.webfilter_blocking_today), texts.get(row + 3));
    }

    @Test
    public void settingsListTheCategoryGroupsAndStoreAllowOrBlock() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        driver.click(ViewIds2.side_menu_wf_section).click(ViewIds2.wf_status_settings_section);
        ExpandableListView list = driver.top.findViewById(ViewIds2.wf_settings_list);
        assertEquals("Security Risk", ((TextView) list.getChildAt(0).findViewById(ViewIds2.wf_settings_group_title)).getText());
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        driver.settle();

        // Malicious Websites is blocked until allowed; the first change tells to clear the browser's cache
        View malicious = row(list, "Malicious Websites");
        assertFalse(((android.widget.Switch) malicious.findViewById(ViewIds2.wf_settings_category_switch)).isChecked());
        malicious.findViewById(ViewIds2.wf_settings_category_switch).performClick();
        driver.settle();
        SharedPreferences stored = driver.app.getSharedPreferences(ProfileRegistry.WEB_FILTER.name, 0);
        assertEquals("allow", stored.getString("webfilter.category.26", null));
        assertFalse(WebFilter.isCategoryBlocked(26));
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.webfilter_clear_cache)));
        driver.click(ViewIds2.buttonDefaultPositive);

        driver.click(ViewIds2.wf_settings_category_deny_all);
        assertEquals("deny", stored.getString("webfilter.category.26", null));
        assertEquals("deny", stored.getString("webfilter.category.61", null));
        assertTrue(WebFilter.isCategoryBlocked(26));
    }

    /** A person grants the system's VPN consent that the app asked for. */
    static void vpnConsent(AppDriver driver) {
        shadowOf(driver.top).receiveResult(driver.others.remove(driver.others.size() - 1), Activity.RESULT_OK, null);
        driver.settle();
    }

    private static View row(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(ViewIds2.wf_settings_category_title);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
