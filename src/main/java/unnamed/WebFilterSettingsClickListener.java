/*
 * Opens web-filter settings: stores WEBFILTER_SETTINGS in tunnelConfig, then navigates to the
 * TUNNEL_SETTINGS state.
 */
package unnamed;

import android.view.View;

final class WebFilterSettingsClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    AppConstants.appInstance.tunnelConfig = Screen.WEBFILTER_SETTINGS;
    Screen2.TUNNEL_SETTINGS.navigate(AppConstants.appInstance);
  }
}
