/*
 * Forwards a dialog's cancel to the photo chooser. On cancel it calls PhotoChooser.onAttached with
 * the activity captured at construction.
 */
package unnamed;

import android.content.DialogInterface;

import f0.android.AbstractActivity;

/**
 * Invoked when the dialog is canceled.
 */
final class ActivityCancelListener implements DialogInterface.OnCancelListener {
    final PhotoChooser handler;
    final AbstractActivity activity;

    ActivityCancelListener(PhotoChooser chooser, AbstractActivity activity) {
        this.handler = chooser;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        handler.onAttached(activity);
    }
}
