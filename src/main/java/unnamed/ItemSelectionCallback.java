/*
 * Callback that receives the dialog, the pressed view, the item's index and its text.
 */
package unnamed;

import android.view.View;

/**
 * Receives a press on one of the dialog's list items.
 */
public interface ItemSelectionCallback {

    void onItemSelected(DialogEvent dialog, View view, int which, CharSequence text);
}
