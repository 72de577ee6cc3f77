/*
 * Maps each alignment to an Android horizontal Gravity constant for the list rows.
 */
package unnamed;

import android.view.Gravity;

/**
 * Horizontal placement of the dialog's list rows.
 */
public enum Alignment {
    START,
    CENTER,
    END;

    public final int gravity() {
        switch (this) {
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case END:
                return Gravity.END;
            // The default branch serves START.
            default:
                return Gravity.START;
        }
    }
}
