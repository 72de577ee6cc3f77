/*
 * PhotoChooser constructed with 16 and 17 whose onAttached shows UsernameDialog; the activity must
 * be a MainActivity or the cast throws.
 */
package unnamed;

import f0.android.AbstractActivity;

import alterel.main.main.MainActivity;

public final class ProfileTelemetryActivity
        extends PhotoChooser {

    ProfileTelemetryActivity() {
        super(16, 17);
    }

    @Override
    public final void onAttached(AbstractActivity activity) {
        UsernameDialog.show((MainActivity) activity);
    }
}
