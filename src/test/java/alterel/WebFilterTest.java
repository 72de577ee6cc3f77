/*
 * Runs the web filter from app launch. Turning it on goes through an explanation dialog and then
 * the system VPN consent, after which the current connection's profile is WEB_FILTER. Stored state
 * is read back from that profile's SharedPreferences and from webfilter.txt in the app's data
 * directory. DNS filtering is tested end to end by writing a raw IPv4/UDP query into the
 * ShadowTunBuilder device and reading the reply from its socket. vpnConsent must follow right
 * after the consent request, since it answers the last recorded outgoing intent.
 */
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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.ShadowTunBuilder;
import unnamed.ProfileRegistry;
import unnamed.ResourceIds2;
import unnamed.TunnelManager;
import unnamed.ViewIds2;
import unnamed.VpnState2;
import unnamed.WebFilterSettings2;

/** The web filter on and off and its status screen, its settings, and DNS filtering: from the app's start. */
@RunWith(AppTestRunner.class)
public class WebFilterTest {

    @Test
    public void statusSwitchTurnsTheFilterOnThroughTheDialogAndOffAtOnce() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        driver.click(ViewIds2.side_menu_wf_section);
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.webfilter_status_disable)));

        driver.click(ViewIds2.itm_settings_switch);
        // The first switch press only opens the explanation dialog; declining it leaves the filter
        // disabled.
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.splash_explain_webfilter_message)));
        driver.click(ViewIds2.buttonDefaultNegative);
        assertTrue(WebFilterSettings2.isDisabled());

        // Accepting starts the VPN, and the filter counts as enabled only after vpnConsent answers
        // the system request.
        driver.click(ViewIds2.itm_settings_switch).click(ViewIds2.buttonDefaultPositive);
        vpnConsent(driver);
        assertFalse(WebFilterSettings2.isDisabled());
        assertEquals(ProfileRegistry.WEB_FILTER, TunnelManager.getCurrentConnection().profile);
        List<String> texts = driver.texts();
        assertTrue(texts.contains(driver.app.getString(ResourceIds2.webfilter_status_enable)));
        assertTrue(texts.contains("Security Risk"));

        // Turning off needs no dialog and disables the setting at once.
        driver.click(ViewIds2.itm_settings_switch);
        assertNull(AppDriver.dialog());
        assertTrue(WebFilterSettings2.isDisabled());
        // The connection stops later than the setting changes, so the test settles until
        // WEB_FILTER is no longer the active profile, within the limit of 10.
        assertTrue(driver.settleUntil(() -> !ProfileRegistry.WEB_FILTER.isActiveProfile(), 10));
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.webfilter_status_disable)));
    }

    @Test
    public void theFilterAndItsBlockCountsSurviveARestart() throws Exception {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff();
        // what an earlier run left: the filter on, and 3 sites of the Security Risk group blocked today
        driver.app.getSharedPreferences(ProfileRegistry.WEB_FILTER.name, 0).edit().putString("webfilter.disabled", "n").commit();
        // Days since the epoch in UTC; writing this day number into the file is what makes the
        // counts below show as today's.
        long today = System.currentTimeMillis() / 86400000L;
        Files.writeString(new File(driver.app.getApplicationInfo().dataDir, "webfilter.txt").toPath(), "5," + today + ",1,3\n");

        driver.launch().click(ViewIds2.side_menu_wf_section);
        List<String> texts = driver.texts();
        assertTrue(texts.contains(driver.app.getString(ResourceIds2.webfilter_status_enable)));
        // Within a group's row, the text two entries after the title is the plural count for 3
        // violations, and the next is the blocking-today label.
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
        // Clicking the first group row expands it, so its category rows become children of the
        // list for row to find.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        driver.settle();

        // Malicious Websites is blocked until allowed; the first change tells to clear the browser's cache
        View malicious = row(list, "Malicious Websites");
        // An unchecked switch means blocked. One click stores "allow" for Malicious Websites under
        // category 26, and WebFilter then stops blocking it.
        assertFalse(((android.widget.Switch) malicious.findViewById(ViewIds2.wf_settings_category_switch)).isChecked());
        malicious.findViewById(ViewIds2.wf_settings_category_switch).performClick();
        driver.settle();
        SharedPreferences stored = driver.app.getSharedPreferences(ProfileRegistry.WEB_FILTER.name, 0);
        assertEquals("allow", stored.getString("webfilter.category.26", null));
        assertFalse(WebFilter.isCategoryBlocked(26));
        // The first change opens the clear-cache dialog, which is closed with its positive button
        // before deny all is pressed.
        assertTrue(driver.texts().contains(driver.app.getString(ResourceIds2.webfilter_clear_cache)));
        driver.click(ViewIds2.buttonDefaultPositive);

        // Deny all writes "deny" for every category, shown here for 26 and 61, and blocks 26
        // again.
        driver.click(ViewIds2.wf_settings_category_deny_all);
        assertEquals("deny", stored.getString("webfilter.category.26", null));
        assertEquals("deny", stored.getString("webfilter.category.61", null));
        assertTrue(WebFilter.isCategoryBlocked(26));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a phone's screen and text sizes: the third block row shows
    public void dnsQueriesThroughTheTunnelAreAnsweredAndBlockedCategoriesRedirected() throws Exception {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        driver.click(ViewIds2.side_menu_wf_section).click(ViewIds2.itm_settings_switch).click(ViewIds2.buttonDefaultPositive);
        vpnConsent(driver);
        assertTrue(driver.settleUntil(() -> TunnelManager.getCurrentConnection().getState() == VpnState2.CONNECTED, 10));
        ShadowTunBuilder.Tun tun = ShadowTunBuilder.last;
        assertEquals(List.of("10.111.0.2"), tun.dnsServers);

        // the DNS stand-in's table: Gambling, blocked: the rating service's block address; News, allowed
        assertEquals("198.51.100.1", ask(tun, "casino.example"));
        assertEquals("192.0.2.10", ask(tun, "news.example"));
        // Reopening the web filter section shows the one blocked query counted under "Adult/Mature
        // Content", at the same offsets from the title as in the restart test.
        driver.top.onBackPressed();
        List<String> texts = driver.settle().click(ViewIds2.side_menu_wf_section).texts();
        int row = texts.indexOf("Adult/Mature Content");
        assertEquals(driver.app.getResources().getQuantityString(unnamed.PluralIds.webfilter_num_violations, 1, 1), texts.get(row + 2));
        assertEquals(driver.app.getString(ResourceIds2.webfilter_blocking_today), texts.get(row + 3));
    }

    /** An app's A query for the name, sent into the tunnel to the DNS address; the address in the answer. */
    private static String ask(ShadowTunBuilder.Tun tun, String name) throws Exception {
        // DNS header: id 0x1234, flags 0x0100 with recursion desired, one question and no other
        // records.
        ByteArrayOutputStream dns = new ByteArrayOutputStream();
        dns.write(new byte[] {0x12, 0x34, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0});
        // Each label gets a single length byte. The zero byte written next ends the name, followed
        // by type 1 (A) and class 1.
        for (String label : name.split("\\.")) {
            dns.write(label.length());
            dns.write(label.getBytes(StandardCharsets.US_ASCII));
        }
        dns.write(new byte[] {0, 0, 1, 0, 1});
        // 20 bytes of IPv4 header and 8 of UDP header come before the DNS message.
        ByteBuffer packet = ByteBuffer.allocate(28 + dns.size());
        packet.putInt(0x45000000 | packet.capacity()).putInt(0).putInt(0x40110000).put(new byte[] {10, 111, 0, 1, 10, 111, 0, 2})
                .putInt(4000 << 16 | 53).putInt((8 + dns.size()) << 16).put(dns.toByteArray()).flip();
        tun.device.write(packet);
        DatagramPacket answer = new DatagramPacket(new byte[2048], 2048);
        // Blocks for at most 15 seconds, so a lost reply ends the test with a timeout instead of
        // hanging.
        tun.device.socket().setSoTimeout(15000);
        tun.device.socket().receive(answer);
        ByteBuffer in = ByteBuffer.wrap(answer.getData(), 0, answer.getLength());
        assertEquals(0x0a6f0002, in.getInt(12));               // from the DNS address, port 53, to the asking app
        assertEquals(53 << 16 | 4000, in.getInt(20));
        // The DNS id follows the 20-byte IP and 8-byte UDP headers and must match the query's id.
        assertEquals(0x1234, in.getShort(28));
        byte[] address = new byte[4];
        // The address is taken from the last four bytes, which holds while the reply ends with an
        // A record's four data bytes.
        in.get(answer.getLength() - 4, address);
        return java.net.InetAddress.getByAddress(address).getHostAddress();
    }

    /** A person grants the system's VPN consent that the app asked for. */
    static void vpnConsent(AppDriver driver) {
        // Removes the last intent in driver.others as the consent request and delivers RESULT_OK
        // for it to the top activity.
        shadowOf(driver.top).receiveResult(driver.others.remove(driver.others.size() - 1), Activity.RESULT_OK, null);
        driver.settle();
    }

    /**
     * Searches only the rows the list has laid out. Group rows have no category title view, so a
     * null text is skipped, and a missing row fails with an AssertionError.
     */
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
