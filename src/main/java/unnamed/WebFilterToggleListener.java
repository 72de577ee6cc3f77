/*
 * Reacts to the web-filter switch: switching on opens WebFilterDisableDialog, while switching off
 * marks the filter disabled by the user at once.
 */
package unnamed;

import android.widget.CompoundButton;

import alterel.main.main.MainActivity;
import alterel.webfilter.WebFilter;

final class WebFilterToggleListener implements CompoundButton.OnCheckedChangeListener {

  WebFilterToggleListener() {
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      MainActivity.CONTROLLER.openDialog(new WebFilterDisableDialog());
    } else {
      WebFilter.setDisabledByUser(true);
    }
  }
}
