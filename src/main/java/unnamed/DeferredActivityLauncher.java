/*
 * Extends ActivityHolder with deferred launching: when a request needs an activity and none is
 * held, the intent is stored and targetClass is started instead. attach later replays the stored
 * request and re-shows each fragment slot against the activity held after the base attach. pending
 * records that a launch was asked for until finishActivity clears it, and restartIfPending
 * relaunches while it is set.
 */
package unnamed;

import static unnamed.AppContext.app;
import static unnamed.AppContext.resources;
import static unnamed.AppContext.startActivityForResultSafely;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.UiThread;

import f0.android.AbstractActivity;

public abstract class DeferredActivityLauncher extends ActivityHolder {

  private FragmentSlot[] fragments;

  private Intent pendingIntent;
  private int pendingRequestCode;
  @StringRes private int pendingMessageRes;

  public boolean pending;
  public final Class targetClass;

  public DeferredActivityLauncher (Class targetClass) {
    this.targetClass = targetClass;
  }

  @Override public final void attach (@Nullable ActivityProvider activityProvider) {
    final FragmentSlot[] fragments = this.fragments;
    final AbstractActivity priorActivity = getActivity();
    super.attach(activityProvider);
    if (fragments != null) {
      final AbstractActivity targetActivity = getActivity();
      for (final FragmentSlot fragmentSlot : fragments) {
        final FragmentSupplier supplier;
        // Each slot's supplier is read under that slot's monitor, then shown outside it.
        synchronized (fragmentSlot) {
          supplier = fragmentSlot.supplier;
        }
        fragmentSlot.show(supplier, targetActivity);
      }
    }

    // The stored request is replayed only when the activity held before attach is the same object
    // as the provider passed in; the fields are cleared before launching, so one stored request is
    // replayed at most once.
    if (priorActivity == activityProvider) {
      final Intent intent = pendingIntent;
      final int requestCode = pendingRequestCode;
      final @StringRes int messageRes = pendingMessageRes;
      pendingIntent = null;
      pendingRequestCode = 0;
      pendingMessageRes = 0;
      if (intent != null) {
        startActivityForResultSafely(priorActivity, intent, requestCode, messageRes);
      }
    }
  }

  @UiThread public final void startActivityForResult (Intent intent, int requestCode, @StringRes int messageRes) {
    final AbstractActivity activity = getActivity();
    if (activity != null) {
      startActivityForResultSafely(activity, intent, requestCode, messageRes);
    } else {
      // With no activity the request is saved, overwriting any earlier unsent one, and the target
      // is launched so attach can replay it.
      this.pendingIntent = intent;
      this.pendingRequestCode = requestCode;
      this.pendingMessageRes = messageRes;
      launchTarget();
    }
  }

  @UiThread public final void pickFile (int requestCode) {
    Intent temp = new Intent(Intent.ACTION_GET_CONTENT);
    temp.setType("*/*");
    // A chooser over ACTION_GET_CONTENT for any MIME type; a failed launch shows the
    // could-not-pick message.
    Intent intent = Intent.createChooser(temp, resources.getText(ResourceIds.notification_please_pick_a_file));
    if (intent != null) {
      startActivityForResult(intent, requestCode, ResourceIds.notification_could_not_pick_file_msg);
    }
  }

  public final void launchTarget () {
    boolean running = false;
    AbstractActivity activity = getActivity();
    if (activity != null) {
      running = activity.isRunning();
    }
    // pending is set even when the held activity is already running, in which case no new start is
    // issued.
    pending = true;
    if (!running) {
      Class targetClass = this.targetClass;
      activity = getActivity();
      // Without a held activity the target starts on a new task through the application.
      if (activity == null) app.startActivityOnNewTask(targetClass);
      else activity.startActivity(targetClass);
    }
  }

  @Override public final void finishActivity () {
    // Clearing pending state after the base release makes a later restartIfPending do nothing and
    // drops any stale intent.
    super.finishActivity();
    pending = false;
    pendingIntent = null;
    pendingRequestCode = 0;
    pendingMessageRes = 0;
  }

  public final void restartIfPending () {
    if (pending) launchTarget();
  }

}
