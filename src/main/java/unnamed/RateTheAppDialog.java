/*
 * Builds the rate prompt as a three-button confirm dialog and holds the opt-out step shared by the
 * rate and reject buttons.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import f0.android.AbstractActivity;

final class RateTheAppDialog extends DialogProvider {

	/**
	 * Clears the showing flag and sets opted-out in memory and in preferences; with optedOut true,
	 * showIfDue never shows the prompt again.
	 */
	static void optOut() {
		RateTheApp.promptShowing = false;
		RateTheApp.optedOut = true;
		final SharedPreferences prefs = AppContext.getPreferences("RateTheApp");
		synchronized (prefs) {
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("rta_displaying_prompt", RateTheApp.promptShowing);
			editor.putBoolean("rta_opt_out", RateTheApp.optedOut);
			editor.apply();
		}
	}

	@Override
	public final Dialog2 createDialog(final AbstractActivity activity, final AppDialogFragment fragment) {
		final Resources resources = AppContext.resources;
		// Each string resource is formatted with the app name as its argument.
		final String title = resources.getString(ResourceIds2.rta_string_title, AppContext.appName);
		final String message = resources.getString(ResourceIds2.rta_string_message, AppContext.appName);
		final String rate = resources.getString(ResourceIds2.rta_string_yes_rate, AppContext.appName);
		final String no = resources.getString(ResourceIds2.rta_string_reject, AppContext.appName);
		final String cancel = resources.getString(ResourceIds2.rta_string_later, AppContext.appName);

		final ConfirmDialog confirmDialog = new ConfirmDialog(activity, fragment);

		confirmDialog.setTitle(title);
		confirmDialog.setMessage(message);
		confirmDialog.setPositiveButton(rate);
		confirmDialog.setNegativeButton(no);
		confirmDialog.setNeutralButton(cancel);
		// RateDialogListener maps positive to rate, negative to reject and neutral to later.
		confirmDialog.setCallbacks(new RateDialogListener(this, fragment, activity));

		return confirmDialog.build();
	}
}
