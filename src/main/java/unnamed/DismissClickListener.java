package unnamed;

import android.content.DialogInterface;

/**
 * Dismisses the dialog when the user touches a button.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Dismisses whichever button was pressed; item is ignored.
     */
    @Override public final void onClick(final DialogInterface dialog, final int item) {
        dialog.dismiss();
    }
};
