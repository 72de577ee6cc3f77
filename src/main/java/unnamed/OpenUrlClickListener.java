/*
 * Opens AppConfig's url in a viewing activity when a dialog button is pressed, then dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Navigates to {@link AppConfig#url} when the user touches the button.
 */
public final class OpenUrlClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    public OpenUrlClickListener(final Activity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(final DialogInterface dialog, final int item) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().url));
        // If no installed app can handle the URL, the exception is ignored; the dialog is
        // dismissed either way.
        try {
            activity.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
        }
        dialog.dismiss();
    }
};
