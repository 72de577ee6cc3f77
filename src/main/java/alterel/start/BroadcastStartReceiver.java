/*
 * Receiver that starts an AutoStartTask in the background for any broadcast it gets, without
 * looking at the intent. registerReceiver enables the application's single instance, which must
 * already exist, instead of registering it with a filter.
 */
package alterel.start;

import android.content.Context;
import android.content.Intent;

import alterel.app.AlteRelApplication;

import unnamed.AppContext;
import unnamed.AutoStartTask;
import unnamed.EnableableReceiver;
import unnamed.Preconditions;

public final class BroadcastStartReceiver extends EnableableReceiver {

  public static void registerReceiver() {
    ((BroadcastStartReceiver) Preconditions.checkNotNull(
        AlteRelApplication.startBroadcastReceiver
    )).setReceiverEnabled(true);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    AppContext.runInBackground(new AutoStartTask());
  }
}
