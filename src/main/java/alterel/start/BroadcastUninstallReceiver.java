/*
 * Receiver that stops the VPN daemon when this app's own package is replaced. registerReceiver
 * registers the application's single instance, which must already exist, for MY_PACKAGE_REPLACED,
 * and unregisterReceiver does nothing if no instance exists.
 */
package alterel.start;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import alterel.app.AlteRelApplication;

import unnamed.EnableableReceiver;
import unnamed.Preconditions;
import unnamed.VpnConnection;

public final class BroadcastUninstallReceiver extends EnableableReceiver {

  public static void registerReceiver() {
    BroadcastUninstallReceiver receiver = (BroadcastUninstallReceiver) Preconditions.checkNotNull(
        AlteRelApplication.uninstallBroadcastReceiver
    );
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.MY_PACKAGE_REPLACED");
    filter.addCategory("android.intent.category.DEFAULT");
    receiver.register(filter);
  }

  public static void unregisterReceiver() {
    BroadcastUninstallReceiver receiver = AlteRelApplication.uninstallBroadcastReceiver;
    if (null != receiver) {
      receiver.unregister();
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (null != intent) {
      // The action is not checked, so any non-null intent that reaches this receiver kills the
      // daemon; a null intent is ignored.
      VpnConnection.killVpnDaemon();
    }
  }
}
