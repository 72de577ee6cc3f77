/*
 * Start screen whose behaviour lives in the shared static StartActivityController and in the
 * StartFlow held by the application. Activity results and permission answers first reset the
 * controller and then dispatch by request code. On resume, the current flow runs its startup
 * checks, or the start controllers are reset when there is no flow.
 */
package alterel.start;

import android.content.Intent;
import android.os.Bundle;

import f0.android.AbstractActivity;

import alterel.app.AlteRelApplication;

import unnamed.ProfileUtils;
import unnamed.StartActivityController;
import unnamed.StartFlow;

public final class StartActivity extends AbstractActivity {

  /**
   * One controller is shared by every instance of this activity, and onCreate binds it to the
   * newest one.
   */
  public static final StartActivityController CONTROLLER = new StartActivityController();

  public StartActivity() {
    super(CONTROLLER);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    CONTROLLER.onReset();

    switch (requestCode) {
      case 11:
        // Request 11 sets the photo from the returned intent and request 12 uses the saved photo,
        // both only on RESULT_OK; other request codes are ignored.
        if (resultCode == RESULT_OK) {
          ProfileUtils.setPhotoFromIntent(data);
        }
        break;
      case 12:
        if (resultCode == RESULT_OK) {
          ProfileUtils.useSavedPhoto();
        }
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CONTROLLER.setActivity(this);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    CONTROLLER.onReset();

    final StartFlow startActivityController = AlteRelApplication.startActivityControllerExtra;
    // With no active flow there is nothing to answer, so the activity closes. Otherwise only
    // request 10 is forwarded to the flow.
    if (null == startActivityController) {
      finish();
    } else if (requestCode == 10) {
      startActivityController.onPermissionsAnswered();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    StartFlow startActivityControllerExtra =
        AlteRelApplication.startActivityControllerExtra;
    if (null != startActivityControllerExtra) {
      startActivityControllerExtra.runStartupChecks();
    } else {
      StartActivityController.resetStartControllers();
    }
  }
}
