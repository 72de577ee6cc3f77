/*
 * Switch handler for endpoint monitoring. Turning it on starts login for ENDPOINT_CONTROL. Turning
 * it off disconnects that profile and wipes every entry in the preferences named by
 * AppConstants.keyStorage.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class EndpointToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppConstants.appInstance.startLogin(ProfileRegistry.ENDPOINT_CONTROL);
        } else {
            AppConstants.appInstance.disconnect(ProfileRegistry.ENDPOINT_CONTROL);
            SharedPreferences sharedPreferences = AppContext.getPreferences(AppConstants.keyStorage.name);
            // Locks the preferences object while clearing; apply writes asynchronously, so the
            // clear may not be on disk yet when this method returns.
            synchronized (sharedPreferences) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
            }
        }

    }
}
