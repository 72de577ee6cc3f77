/*
 * Concrete bring-to-front screen for the main activity: it passes MainActivity.CONTROLLER, and the
 * shared base starts that controller's target class with reorder-to-front and then finishes.
 */
package alterel.main.bringtofront;

import f0.android.bringtofront.AbstractBringToFrontActivity;

import alterel.main.main.MainActivity;

/**
 * Bring-to-front activity for {@link MainActivity}.
 */
public final class BringToFrontMainActivity extends AbstractBringToFrontActivity {

    public BringToFrontMainActivity() {
        // Passes its own class plus the main screen's controller to the shared base.
        super(BringToFrontMainActivity.class, MainActivity.CONTROLLER);
    }
}
