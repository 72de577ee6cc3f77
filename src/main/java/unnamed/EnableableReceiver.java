/*
 * Broadcast receiver that keeps its component state in line with runtime registration: register
 * enables the component and then registers with the application context, while unregister disables
 * it before unregistering.
 */
package unnamed;

import static unnamed.AppContext.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

public abstract class EnableableReceiver extends BroadcastReceiver {

  private final String TAG = LogTags.getTag();

  public final void register (IntentFilter intentFilter) {
    setReceiverEnabled(true);
    app.registerReceiver(this, intentFilter);
  }

  public final void unregister () {
    setReceiverEnabled(false);
    try {
      // Unregistering a receiver that is not registered throws IllegalArgumentException, which is
      // ignored so unregister can be called more than once.
      app.unregisterReceiver(this);
    } catch (IllegalArgumentException e) {
    }
  }

  public final void setReceiverEnabled (boolean enabled) {
    Class clazz = getClass();
    int mode = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    ComponentName componentName = new ComponentName(app, clazz);
    // DONT_KILL_APP keeps the running process alive while the component state changes.
    app.getPackageManager().setComponentEnabledSetting(componentName, mode, PackageManager.DONT_KILL_APP);
  }

  @Override public String toString () {
    return super.toString();
  }

}
