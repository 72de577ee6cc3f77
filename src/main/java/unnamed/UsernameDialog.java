/*
 * User-profile dialog that updates the endpoint username after the base class saves the three
 * values. A photo change opens the profile telemetry screen as a dialog through the stored
 * activity.
 */
package unnamed;

import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;

public final class UsernameDialog extends UserProfileDialogBase {
   MainActivity activity;

   private UsernameDialog(MainActivity activity) {
      super(16, 17);
      this.activity = activity;
   }

   public static void show(MainActivity activity) {
      activity.openDialog(new UsernameDialog(activity));
   }

   @Override
   public final void saveUserProfile(String firstValue, String secondValue, String thirdValue) {
      super.saveUserProfile(firstValue, secondValue, thirdValue);
      Endpoint.setUsername();
   }

   @Override
   public final void onPhotoChanged() {
      this.activity.openDialog(new ProfileTelemetryActivity());
   }
}
