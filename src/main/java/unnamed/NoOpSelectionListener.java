/*
 * Item selection callback that ignores every selection. It keeps no reference to the fragment it
 * receives.
 */
package unnamed;

import android.view.View;

public class NoOpSelectionListener
        implements ItemSelectionCallback {

    public NoOpSelectionListener(AppDialogFragment fragment) {}

    @Override
    public void onItemSelected(DialogEvent dialog, View view, int which,
                               CharSequence text) {
        // no-op!
    }
}
