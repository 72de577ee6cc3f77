/*
 * Handles the three buttons of the rate prompt: rate (opens the Play Store page and opts out),
 * reject (opts out) and later (restarts the reminder cycle), then lets the base class finish the
 * event.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import f0.android.AbstractActivity;

final class RateDialogListener extends DialogButtonCallbacks {
	final AbstractActivity activity;
	final AppDialogFragment dialogSpec;
	final RateTheAppDialog rateDialog;

	public RateDialogListener(final RateTheAppDialog rateDialog, final AppDialogFragment dialogSpec, final AbstractActivity activity) {
		super(dialogSpec);
		this.rateDialog = rateDialog;
		this.dialogSpec = dialogSpec;
		this.activity = activity;
	}

	@Override
	public final void onPositive(final DialogEvent event) {

		final AbstractActivity activity = this.activity;
		// The store page is built from this app's package name.
		final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AppContext.PACKAGE_NAME);
		// Opt-out is stored before the store activity starts, so showIfDue will not prompt again
		// even if the store does not open.
		RateTheAppDialog.optOut();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));

		super.onPositive(event);
	}

	@Override
	public final void onNegative(final DialogEvent event) {
		RateTheAppDialog.optOut();
		super.onNegative(event);
	}

	/**
	 * "Later" clears the opt-out, stamps the current time and zeroes the launch count, so
	 * showIfDue waits at least 24 hours and three further launches (each RateTheApp class load
	 * adds one) before prompting again.
	 */
	@Override
	public final void onNeutral(final DialogEvent event) {
		RateTheApp.lastPromptTime = System.currentTimeMillis();
		RateTheApp.promptShowing = false;
		RateTheApp.launchCount = 0;
		RateTheApp.optedOut = false;

		final SharedPreferences prefs = AppContext.getPreferences("RateTheApp");
		// The same preferences lock used by RateTheApp and optOut, so these four keys are written
		// together.
		synchronized (prefs) {
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("rta_reminder_request", RateTheApp.lastPromptTime);
			editor.putBoolean("rta_displaying_prompt", RateTheApp.promptShowing);
			editor.putInt("rta_launch_times", RateTheApp.launchCount);
			editor.putBoolean("rta_opt_out", RateTheApp.optedOut);
			editor.apply();
		}
		super.onNeutral(event);
	}
}
