/*
 * Sends system broadcasts and a content-provider insert to the app, then checks what they start.
 * The boot receiver starts the bring-to-front start activity only when the "auto-start" preference
 * is "y". A connectivity change starts the web filter tunnel once a network is back. The
 * configurator provider turns an XML document into web filter settings. The last tests cover the
 * quit item of the overflow menu, which exits with status 0 and is offered only while the endpoint
 * is off.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alterel.start.BroadcastUninstallReceiver;
import alterel.start.bringtofront.BringToFrontStartActivity;
import alterel.webfilter.WebFilter;
import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import f0.android.AbstractApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppContext;
import unnamed.ProfileRegistry;
import unnamed.ResourceIds2;
import unnamed.TunnelManager;
import unnamed.WebFilterSettings2;

/** Auto-start after boot, network changes, the configurator provider, and quit. */
@RunWith(AppTestRunner.class)
public class ReceiversTest {

    @Test
    public void bootWithAutoStartOnBringsTheStartFlowUpHidden() {
        AppDriver driver = new AppDriver().grantPermissions();
        AppContext.preferences.edit().putString("auto-start", "y").commit();
        // The start is polled for with waitForStart rather than read right after the broadcast,
        // because the receiver's work may only run later on the main looper.
        driver.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = waitForStart(driver);
        assertEquals(BringToFrontStartActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(AbstractApplication.mustHide);
    }

    @Test
    public void bootWithAutoStartOffStartsNothing() {
        AppDriver driver = new AppDriver().grantPermissions();
        AppContext.preferences.edit().putString("auto-start", "n").commit();
        driver.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A null result means 50 polls, about a second, passed without any activity being started.
        assertNull(waitForStart(driver));
    }

    /**
     * Polls up to 50 times. Each pass drains the main looper, then takes the next started
     * activity, and otherwise sleeps 20 ms. It returns null when nothing starts. An interrupt
     * becomes an AssertionError so that the test fails instead of going on.
     */
    private static Intent waitForStart(AppDriver driver) {
        for (int i = 0; i < 50; i++) {
            // Idling runs work posted to the main thread, such as a receiver's callback, before
            // the started activities are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent started = shadowOf(driver.app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    @Test
    public void networkComingBackStartsTheWebFilterTunnel() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff();
        ConnectivityManager cm = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // The connected info is kept in `connected` so it can be restored later. The replacement
        // is a disconnected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        driver.launch();
        // Dismisses, with its negative button, the dialog that the launch brought up.
        driver.click(unnamed.ViewIds2.buttonDefaultNegative);
        // The filter must not be disabled by the user, otherwise the network change would give it
        // no reason to start.
        WebFilter.setDisabledByUser(false);
        driver.settle();
        assertFalse(TunnelManager.getCurrentConnection().profile.equals(ProfileRegistry.WEB_FILTER));
        // With no network the web filter tunnel is not current, yet an alarm is already pending.
        assertNotNull(shadowOf((AlarmManager) driver.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        shadowOf(cm).setActiveNetworkInfo(connected);
        // Restoring the network info sends nothing by itself. The broadcast is what the receiver
        // reacts to.
        driver.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.settle();
        assertEquals(ProfileRegistry.WEB_FILTER, TunnelManager.getCurrentConnection().profile);
    }

    @Test
    public void configuratorProviderImportsAnXmlDocument() {
        // The launch comes first, so the filter starts out disabled: this is the state the insert
        // must change.
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch();
        assertTrue(WebFilterSettings2.isDisabled());
        ContentValues values = new ContentValues();
        values.put("typeSource", "USER");
        // enable_filter set to 1 in the webfilter section is the only setting in the document, so
        // it alone turns the filter on.
        values.put("xmlDocument", "<config><webfilter><enable_filter>1</enable_filter></webfilter></config>");
        Uri result = driver.app.getContentResolver().insert(
                Uri.parse("content://" + driver.app.getPackageName() + ".configurator/xmlDocuments"), values);
        // The provider returns a relative Uri, "xmlDocuments/1", and the assertion checks it
        // exactly as given.
        assertEquals("xmlDocuments/1", result.toString());
        // The import takes effect only after settling, so isDisabled is read afterwards.
        driver.settle();
        assertFalse(WebFilterSettings2.isDisabled());
    }

    @Test
    public void quitWaitsThenExits() {
        AppDriver driver = new AppDriver().grantPermissions().endpointOff().launch().blockExit();
        // Exactly one receiver in the package listens for ACTION_MY_PACKAGE_REPLACED.
        assertEquals(1, driver.app.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(driver.app.getPackageName()), 0).size());
        // 250 is the id whose title ShellTest checks against the quit string.
        driver.pick(250);
        assertTrue(ShadowToast.showedToast(driver.app.getString(ResourceIds2.notification_please_wait_message)));
        assertTrue(driver.top.isFinishing());
        assertEquals(Integer.valueOf(0), driver.exitStatus);
    }

    @Test
    public void quitIsOfferedOnlyWhileTheEndpointIsOff() {
        AppDriver driver = new AppDriver().grantPermissions().launch();
        // Without endpointOff the quit item 250 is missing from the overflow menu.
        assertNull(driver.overflowMenu().findItem(250));
    }
}
