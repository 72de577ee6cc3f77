package unnamed;

import android.content.SharedPreferences;

@SuppressWarnings({"PointlessBooleanExpression", "WeakerAccess"})
public final class RateTheApp {

	/**
	 * 1000 * 60 * 60 * 24 ~ 24 hours
	 */
	private static final long PROMPT_DELAY = 1000L * 60L * 60L * 24L;

	/**
	 * showed after X launches
	 */
	private static final int MIN_LAUNCH_TIMES = 3;

	/**
	 * last time the user asked to be reminded later
	 */
	static long lastPromptTime;

	/**
	 * true if the prompt is (or should be) on screen
	 */
	static boolean promptShowing;

	/**
	 * number of application launches since the last reminder request
	 */
	static int launchCount;

	/**
	 * Opt-out option
	 */
	static boolean optedOut;

	static {
		// Loading this class counts as one launch. The stored count is incremented and written
		// back immediately.
		final SharedPreferences prefs = AppContext.getPreferences("RateTheApp");
		synchronized (prefs) {
			final SharedPreferences.Editor editor = prefs.edit();
			lastPromptTime = prefs.getLong("rta_reminder_request", 0);
			promptShowing = prefs.getBoolean("rta_displaying_prompt", false);
			launchCount = prefs.getInt("rta_launch_times", 0) + 1;
			optedOut = prefs.getBoolean("rta_opt_out", false);
			editor.putInt("rta_launch_times", launchCount);
			editor.apply();
		}
	}

	public static void showIfDue(final ActivityHolder holder) {
		// The prompt shows only when every condition holds. For example, with a stored count of 2
		// and no reminder request, the next launch makes 3 and shows the prompt.
		final boolean show = !optedOut
				&& !promptShowing
				&& launchCount >= MIN_LAUNCH_TIMES
				&& (lastPromptTime + PROMPT_DELAY) <= System.currentTimeMillis();
		if (show) {
			// The flag is persisted before the dialog opens. A prompt left open across a restart
			// is therefore not shown again until a button resets the flag.
			promptShowing = true;

			final SharedPreferences prefs = AppContext.getPreferences("RateTheApp");
			synchronized (prefs) {
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("rta_displaying_prompt", promptShowing);
				editor.apply();
			}

			holder.openDialog(new RateTheAppDialog());
		}
	}

}
