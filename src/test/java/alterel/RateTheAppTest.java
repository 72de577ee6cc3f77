/*
 * Drives the rate prompt through the SharedPreferences file "RateTheApp". Each test seeds the
 * launch count, a "later" time and the opt-out through asksOnLaunch, launches the app and checks
 * whether the question is on screen. The answer tests then tap a button and check which keys that
 * answer rewrote and whether an activity outside the app was started. Taken together they pin the
 * rule: the app asks once at least two launches were already counted, not within a day of "Later",
 * and never after an opt-out.
 */
package alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The rate-the-app question, asked when its counters say so, and the answers it keeps. */
@RunWith(AppTestRunner.class)
public class RateTheAppTest {
    /**
     * One hour in milliseconds, so 25 * HOUR puts a "Later" just over a day back and 23 * HOUR
     * just under it.
     */
    private static final long HOUR = 3600_000L;
    private final AppDriver driver = new AppDriver().grantPermissions();
    /**
     * Mode 0 is Context.MODE_PRIVATE, and this is the same file the app reads, so values seeded
     * here reach the launch and the app's answers can be read back.
     */
    private final SharedPreferences counters = driver.app.getSharedPreferences("RateTheApp", 0);

    /** Launches the app after that many launches, a "later" that long ago (or none) and the opt-out. */
    private boolean asksOnLaunch(int launches, Long laterAgo, boolean optedOut) {
        // The launch itself adds one to the stored count: a seeded 1 reads back as 2 in
        // theSecondLaunchDoesNotAskButCounts.
        SharedPreferences.Editor editor = counters.edit().putInt("rta_launch_times", launches).putBoolean("rta_opt_out", optedOut);
        // With null no reminder time is written, so only the count and the opt-out decide.
        if (laterAgo != null) {
            editor.putLong("rta_reminder_request", System.currentTimeMillis() - laterAgo);
        }
        // commit writes synchronously, so the values are in place before the launch reads them.
        editor.commit();
        driver.launch();
        return driver.texts().contains("If you enjoy AlteRel VPN, please take a moment to rate it.");
    }

    @Test
    public void rateOpensTheStorePageAndIsNotAskedAgain() {
        assertTrue(asksOnLaunch(2, null, false));
        driver.tap("Rate AlteRel VPN").settle();
        Intent store = driver.others.get(0);
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=alterel.app", store.getAction() + " " + store.getData());
        assertNull(AppDriver.dialog());
        assertTrue(counters.getBoolean("rta_opt_out", false));
        // The default is true, so a missing key fails the check and the flag must really have been
        // written as false.
        assertFalse(counters.getBoolean("rta_displaying_prompt", true));
    }

    @Test
    public void laterStartsTheCountAndTheDayAgain() {
        assertTrue(asksOnLaunch(7, 25 * HOUR, false));
        driver.tap("Later").settle();
        // The default of -1 keeps a missing key from passing as a reset count of 0.
        assertEquals(0, counters.getInt("rta_launch_times", -1));
        // The 60 000 ms delta lets the stored reminder time be up to a minute off the test's
        // clock.
        assertEquals(System.currentTimeMillis(), counters.getLong("rta_reminder_request", 0), 60_000);
        assertFalse(counters.getBoolean("rta_opt_out", true) || counters.getBoolean("rta_displaying_prompt", true));
        assertTrue(driver.others.isEmpty());
    }

    @Test
    public void noStopsTheQuestion() {
        assertTrue(asksOnLaunch(2, null, false));
        driver.tap("No, thanks").settle();
        assertTrue(counters.getBoolean("rta_opt_out", false));
        assertTrue(driver.others.isEmpty());
    }

    @Test
    public void theSecondLaunchDoesNotAskButCounts() {
        assertFalse(asksOnLaunch(1, null, false));
        assertEquals(2, counters.getInt("rta_launch_times", 0));
    }

    @Test
    public void aLaunchWithinADayOfLaterDoesNotAsk() {
        // Nine launches would be enough on their own, so only the 23-hour-old "Later" holds the
        // question back.
        assertFalse(asksOnLaunch(9, 23 * HOUR, false));
    }

    @Test
    public void aLaunchAfterNoDoesNotAsk() {
        assertFalse(asksOnLaunch(9, null, true));
    }
}
