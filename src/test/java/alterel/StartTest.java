/*
 * Follows a launch without granted permissions through the rationale dialog, the permission
 * request and the result callback, ending at MainActivity with the tarball unpacked. Screen
 * qualifiers select the one-pane and two-pane layouts. The remaining tests check the no-network
 * dialog, and the start error with exit status 0 when unpacking fails.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alterel.main.main.MainActivity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppContext;
import unnamed.ResourceIds2;
import unnamed.ViewIds2;

/** The start flow from the launcher to the main screen, and its branches. */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void permissionStepThenTarballThenMainScreen() {
        AppDriver driver = new AppDriver().launch();
        // Without grantPermissions the launch stops at the rationale dialog, which shows the app
        // name.
        Dialog rationale = AppDriver.dialog();
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(ResourceIds2.app_name)));
        rationale.findViewById(ViewIds2.buttonDefaultPositive).performClick();
        driver.settle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(driver.top).getLastRequestedPermission().requestedPermissions[0]);
        // Permissions are granted in the shadow before the callback, so they are held when the app
        // checks them.
        driver.grantPermissions();
        String[] asked = shadowOf(driver.top).getLastRequestedPermission().requestedPermissions;
        // A new int[] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission reads as granted.
        int[] granted = new int[asked.length];
        // The callback is invoked directly with the permissions that were asked for, as the system
        // would call it after the user's answer.
        driver.top.onRequestPermissionsResult(10, asked, granted);
        driver.settle();
        assertTrue(driver.top instanceof MainActivity);
        // The README in the data directory comes from the unpacked tarball.
        assertTrue(new File(AppContext.dataDirectory, "README").isFile());
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void tabletShowsBothPanes() {
        AppDriver driver = new AppDriver().grantPermissions().launch();
        assertEquals(View.VISIBLE, driver.top.findViewById(ViewIds2.alterel_right).getVisibility());
        assertTrue(driver.top.findViewById(ViewIds2.side_menu_wf_section).isShown());
    }

    @Test
    public void phoneShowsOnePane() {
        AppDriver driver = new AppDriver().grantPermissions().launch();
        assertEquals(View.GONE, driver.top.findViewById(ViewIds2.alterel_right).getVisibility());
        assertTrue(driver.top.findViewById(ViewIds2.side_menu_wf_section).isShown());
    }

    @Test
    public void noNetworkAsksToEnableIt() {
        AppDriver driver = new AppDriver().grantPermissions();
        ConnectivityManager cm = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the launch, so the start flow finds none.
        shadowOf(cm).setActiveNetworkInfo(null);
        driver.launch();
        assertTrue(driver.texts().toString(), driver.texts().contains(driver.app.getString(ResourceIds2.enable_network_title)));
    }

    @Test
    public void brokenTarballEndsInTheStartError() {
        AppDriver driver = new AppDriver().grantPermissions();
        // A directory at the README path is in the way of the file the tarball writes, so
        // unpacking fails. mkdirs returns true only if it created the directory.
        assertTrue(new File(driver.app.getApplicationInfo().dataDir, "README/in-the-way").mkdirs());
        driver.blockExit().launch();
        assertTrue(ShadowToast.showedToast(driver.app.getString(ResourceIds2.splash_tarball_error_message)));
        assertEquals(Integer.valueOf(0), driver.exitStatus);
    }
}
