/*
 * Preference that, when tapped, asks the main screen's controller to open a delete dialog for the
 * profile the application instance currently holds. Every constructor fixes the key to
 * "delete.tunnel" after calling super, which replaces any key given in the XML attributes.
 */
package alterel.settings.preference;

import android.content.Context;
import android.util.AttributeSet;

import alterel.main.main.MainActivity;

import unnamed.AppConstants;
import unnamed.DeleteVpnDialogFactory;
import unnamed.StoredVpnProfile;

public final class DeleteTunnelPreference extends AbstractClickablePreference {

  public DeleteTunnelPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setKey("delete.tunnel");
  }

  public DeleteTunnelPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setKey("delete.tunnel");
  }

  public DeleteTunnelPreference(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setKey("delete.tunnel");
  }

  public DeleteTunnelPreference(Context context) {
    super(context);
    setKey("delete.tunnel");
  }

  @Override
  public final void onClick() {
    // The profile is read at click time rather than at construction, so the dialog targets
    // whichever profile is current when the row is tapped.
    StoredVpnProfile currentProfile = AppConstants.appInstance.currentProfile;
    MainActivity.CONTROLLER.openDialog(new DeleteVpnDialogFactory(AppConstants.appInstance, currentProfile));
  }
}
