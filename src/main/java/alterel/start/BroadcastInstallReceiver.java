/*
 * Receiver for package install and change broadcasts that hands each non-null intent to a
 * background IntentTask. registerReceiver takes the application's single instance, which must
 * already exist, and registers it twice. The first filter covers package added, changed, install
 * and replaced events with the package data scheme. The second covers package verification
 * requests. unregisterReceiver does nothing when no instance exists.
 */
package alterel.start;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import alterel.app.AlteRelApplication;

import unnamed.AppContext;
import unnamed.EnableableReceiver;
import unnamed.IntentTask;
import unnamed.Preconditions;

public final class BroadcastInstallReceiver extends EnableableReceiver {

  public static void registerReceiver() {
    BroadcastInstallReceiver receiver = (BroadcastInstallReceiver) Preconditions.checkNotNull(
        AlteRelApplication.installBroadcastReceiver
    );
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.intent.action.PACKAGE_ADDED");
    filter.addAction("android.intent.action.PACKAGE_CHANGED");
    filter.addAction("android.intent.action.PACKAGE_INSTALL");
    filter.addAction("android.intent.action.PACKAGE_REPLACED");
    filter.addCategory("android.intent.category.DEFAULT");
    // These package actions carry a package: data URI, and an intent with data only matches a
    // filter that declares its scheme.
    filter.addDataScheme("package");
    receiver.register(filter);
    IntentFilter verificationFilter = new IntentFilter();
    verificationFilter.addAction("android.intent.action.PACKAGE_NEEDS_VERIFICATION");
    receiver.register(verificationFilter);
  }

  public static void unregisterReceiver() {
    BroadcastInstallReceiver receiver = AlteRelApplication.installBroadcastReceiver;
    if (null != receiver) {
      receiver.unregister();
    }
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (null != intent) {
      AppContext.runInBackground(new IntentTask(intent));
    }
  }
}
