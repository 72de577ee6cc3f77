/*
 * Exercises the user-profile item, overflow menu id 50, through AppDriver, while SignInServices
 * and PhotoApps answer the intents the app sends out. Each flow taps a choice, takes the last
 * outgoing intent with lastOther, and feeds a result back with answer. assertShown then reads the
 * stored profile through ProfileUtils and checks the menu item's title and icon colour. A
 * SignInServices is made per test and closed after it.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.MenuItem;
import android.widget.EditText;
import alterel.app.R;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import stubs.PhotoApps;
import stubs.SignInServices;
import unnamed.ProfileUtils;
import unnamed.UserProfile;

/** The user profile from the overflow menu, signed in or typed by hand, shown in the menu. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserProfileTest {
    /**
     * Made unlaunched so each test can set up its sign-in or photo apps before calling launch.
     */
    private final AppDriver driver = new AppDriver().grantPermissions();
    /**
     * Set only by the sign-in tests; stop closes it after each test and skips it when it is null.
     */
    private SignInServices services;

    @After
    public void stop() {
        if (services != null) {
            services.close();
        }
    }

    @Test
    public void googleSignInStoresTheAccountAndShowsItInTheMenu() throws Exception {
        services = new SignInServices("Ada", "Lovelace", "ada@example.org", 0xff3366cc);
        // pick(50) opens the profile item, and the tap starts the sign-in; lastOther returns that
        // intent, and answer replies with the account that SignInServices builds.
        driver.launch().pick(50).tap("Sign in with an online account");
        Intent request = driver.lastOther();
        driver.answer(request, Activity.RESULT_OK, services.googleSignIn(request));
        // The stored source is "google", and the menu icon must show the account's colour
        // 0xff3366cc.
        assertShown(services.name(), services.email, "google", 0xff3366cc);
    }

    @Test
    public void linkedInSignInStoresTheMemberAndShowsItInTheMenu() throws Exception {
        services = new SignInServices("Grace", "Hopper", "grace@example.org", 0xff33cc66);
        // With app version 123 installed, sign-in goes ahead; the next test shows that 122 is
        // offered an update instead.
        services.installLinkedIn(123);
        driver.launch().pick(50).tap("Sign in with a professional network account");
        Intent request = driver.lastOther();
        driver.answer(request, Activity.RESULT_OK, services.linkedInAuthorize(request));
        assertShown(services.name(), services.email, "linkedin", 0xff33cc66);
    }

    @Test
    public void anOldLinkedInAppIsOfferedAnUpdate() throws Exception {
        services = new SignInServices("Grace", "Hopper", "grace@example.org", 0xff33cc66);
        services.installLinkedIn(122);
        driver.launch().pick(50).tap("Sign in with a professional network account").tap("Update");
        // Update opens the store page for com.linkedin.android and stores nothing, so the profile
        // name stays empty.
        assertEquals(Uri.parse("market://details?id=com.linkedin.android"), driver.lastOther().getData());
        assertEquals("", profile().name);
    }

    @Test
    public void typedByHandWithACameraPhoto() throws Exception {
        PhotoApps.install();
        driver.launch().pick(50).tap("Enter details manually");
        AppDriver.dialog().findViewById(R.id.userPhoto).performClick();
        driver.settle().tap("Take photo");
        Intent request = driver.lastOther();
        // PhotoApps.capture supplies the result code and no data intent is passed, and the icon
        // must show the photo's colour 0xffcc3333.
        driver.answer(request, PhotoApps.capture(request, 0xffcc3333), null);
        type(R.id.userName, "Alan Turing");
        type(R.id.userEmail, "alan@example.org");
        driver.tap("OK").settle();
        assertShown("Alan Turing", "alan@example.org", "custom", 0xffcc3333);
    }

    @Test
    public void okIsRefusedWithoutANameOrAPhoto() throws Exception {
        PhotoApps.install();
        driver.launch().pick(50).tap("Enter details manually").tap("OK");
        // Refusals come in a fixed order: with neither name nor photo, one toast asks for both;
        // with a name but no photo, "Choose a photo"; with a photo but the name cleared, "Enter
        // your name".
        assertEquals("Enter your name and photo", ShadowToast.getTextOfLatestToast());
        type(R.id.userName, "Alan Turing");
        driver.tap("OK");
        assertEquals("Choose a photo", ShadowToast.getTextOfLatestToast());
        AppDriver.dialog().findViewById(R.id.userPhoto).performClick();
        driver.settle().tap("Choose photo");
        Intent request = driver.lastOther();
        driver.answer(request, Activity.RESULT_OK, PhotoApps.pick(request, 0xff3333cc));
        type(R.id.userName, "");
        driver.tap("OK");
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        // After the refusals the stored name is still empty and the menu item keeps its "User
        // profile" title, while the stored photo field holds a data:image/ URI.
        UserProfile profile = profile();
        assertEquals("", profile.name);
        assertTrue(profile.photo.startsWith("data:image/"));
        assertEquals("User profile", driver.overflowMenu().findItem(50).getTitle().toString());
    }

    /**
     * Writes straight into a field of the open dialog, so AppDriver.dialog() must return the
     * profile dialog holding that view.
     */
    private static void type(int field, String text) {
        ((EditText) AppDriver.dialog().findViewById(field)).setText(text);
    }

    /**
     * Loads a new UserProfile on every call, so it reflects what is stored at that moment.
     */
    private static UserProfile profile() {
        UserProfile profile = new UserProfile();
        ProfileUtils.loadUserProfile(profile);
        return profile;
    }

    /** The profile is stored with its photo; the overflow menu's profile item shows name and photo. */
    private void assertShown(String name, String email, String source, int colour) {
        // Polls until the image file has bytes and the stored name matches, so the checks below do
        // not run before the profile is written.
        driver.until(() -> new File(ProfileUtils.profileImagePath).length() > 0 && profile().name.equals(name));
        UserProfile profile = profile();
        assertEquals(name + " " + email + " " + source, profile.name + " " + profile.email + " " + profile.photoSource);
        assertTrue(new File(ProfileUtils.profileImagePath).length() > 0);
        MenuItem item = driver.overflowMenu().findItem(50);
        assertEquals(name, item.getTitle().toString());
        // Takes the pixel at (48, 48) of the rounded icon. The sum of the red, green and blue
        // differences from the expected colour may be at most 12, and alpha is not compared.
        int shown = ((RoundedBitmapDrawable) item.getIcon()).getBitmap().getPixel(48, 48);
        assertEquals(0, Math.abs(Color.red(shown) - Color.red(colour)) + Math.abs(Color.green(shown) - Color.green(colour))
                + Math.abs(Color.blue(shown) - Color.blue(colour)), 12);
    }
}
