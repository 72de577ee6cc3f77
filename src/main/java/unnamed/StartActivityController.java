/*
 * Launches StartActivity; its reset brings the start screen to the front by starting
 * BringToFrontStartActivity on a new task. resetStartControllers clears the stored extra, finishes
 * the start activity and resets the main controller, in that order.
 */
package unnamed;

import alterel.app.AlteRelApplication;
import alterel.main.main.MainActivity;
import alterel.start.StartActivity;
import alterel.start.bringtofront.BringToFrontStartActivity;

public final class StartActivityController extends DeferredActivityLauncher {

    public static void resetStartControllers() {
        AlteRelApplication.startActivityControllerExtra = null;
        StartActivity.CONTROLLER.finishActivity();
        MainActivity.CONTROLLER.onReset();
    }

    public StartActivityController() {
        super(StartActivity.class);
    }

    /** {@inheritDoc} */
    @Override
    public final void onReset() {
        AppContext.app.startActivityOnNewTask(BringToFrontStartActivity.class);
    }
}
