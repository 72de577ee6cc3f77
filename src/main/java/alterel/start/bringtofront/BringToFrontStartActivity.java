/*
 * Bring-to-front activity for the start screen, built by handing its own class and the start
 * activity's controller to the base class.
 */
package alterel.start.bringtofront;

import f0.android.bringtofront.AbstractBringToFrontActivity;

import alterel.start.StartActivity;

/**
 * Bring-to-front activity for {@link StartActivity}.
 */
public final class BringToFrontStartActivity extends AbstractBringToFrontActivity {

    public BringToFrontStartActivity() {
        super(BringToFrontStartActivity.class, StartActivity.CONTROLLER);
    }
}
