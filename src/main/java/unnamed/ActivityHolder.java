/*
 * Holds the activity that currently serves one flow, guarded by the application's shared LOCK, and
 * tags that flow with a request id taken from app.getNextId. Callers keep the id they were given,
 * and replaceActivity and cancelIfCurrent act only while it still matches, so a late callback from
 * an older request cannot touch the current activity. resetRequestId finishes the held activity
 * and issues a fresh id, which makes every earlier id stale. Released activities are finished
 * after the lock is dropped, some posted to the UI thread through FinishActivityTask, and the
 * convenience methods read the held activity once and do nothing when it is null.
 */
package unnamed;

import static unnamed.AppContext.LOCK;
import static unnamed.AppContext.app;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentManager;

import f0.android.AbstractActivity;

public abstract class ActivityHolder {

  private final String TAG = LogTags.getTag();
  /**
   * Id of the current request; a caller passing any other value is ignored by replaceActivity and
   * cancelIfCurrent.
   */
  private int requestId;

  public AbstractActivity activity;
  @SuppressWarnings({"GetterOnlyUsedOnce"}) public DialogProvider dialog;

  public ActivityHolder () {
    this.requestId = app.getNextId();
  }

  public ActivityHolder (@Nullable AbstractActivity activity) {
    this();
    this.activity = activity;
  }

  /**
   * Any Throwable raised while asking, including a missing-method error, is swallowed, so the
   * answer falls back to false.
   */
  private boolean isMultiWindow () {
    boolean result = false;
    try {
      final AbstractActivity activity = getActivity();
      if (activity != null) result = activity.isInMultiWindowMode();
    } catch (final Throwable ignored) {
    }
    return result;
  }

  /**
   * On a matching id the old activity is detached and the new one, if any, takes its place; on a
   * stale id the incoming activity is the one finished, since it belongs to a request that no
   * longer counts.
   */
  public final void replaceActivity (int localRequestId, AbstractActivity activity) {
    AbstractActivity finish = null;
    boolean destroyNewActivity = true;
    synchronized (LOCK) {
      if (localRequestId == this.requestId) {
        finish = this.activity;
        this.activity = null;
        if (activity != null) {
          destroyNewActivity = false;
          this.activity = activity;
        }
      }
    }
    // Both finishes run after the synchronized block, so finish() is never called while LOCK is
    // held.
    if (finish != null) {
      app.runUi(new FinishActivityTask(finish));
    }
    if (destroyNewActivity && activity != null) {
      activity.finish();
    }
  }

  public void attach (@Nullable ActivityProvider activityProvider) {
  }

  public final void cancelIfCurrent (final int requestId) {
    synchronized (LOCK) {
      if (requestId == this.requestId) finishActivity();
    }
  }

  public final void setActivity (final AbstractActivity activity) {
    AbstractActivity oldActivity;
    synchronized (LOCK) {
      oldActivity = this.activity;
      this.activity = activity;
    }
    // The identity check stops a repeated setActivity with the same object from finishing the
    // activity it just kept.
    if (oldActivity != null && activity != oldActivity) {
      app.runUi(new FinishActivityTask(oldActivity));
    }
  }

  public void finishActivity () {
    AbstractActivity activity;
    synchronized (LOCK) {
      activity = this.activity;
      this.activity = null;
    }
    if (activity != null) {
      activity.finish();
    }
  }

  public final void closeDialog () {
    AbstractActivity activity = getActivity();
    if (activity != null) activity.closeDialog();
  }

  @Nullable public final AbstractActivity getActivity () {
    synchronized (LOCK) {
      return this.activity;
    }
  }

  /**
   * Finishing first leaves no activity bound to the old id; for example, if the id was 7, a later
   * replaceActivity(7, a) now finishes a instead of keeping it.
   */
  public final int resetRequestId () {
    finishActivity();
    final int requestId = app.getNextId();
    synchronized (LOCK) {
      this.requestId = requestId;
    }
    return requestId;
  }

  public void onReset () {
  }

  public final void hideKeyboard () {
    AbstractActivity activity = getActivity();
    if (activity != null) activity.KEYBOARD_CONTROLLER.releaseKeyboard();
  }

  @Nullable public final FragmentManager getFragmentManager () {
    final AbstractActivity activity = getActivity();
    // Null unless the activity is resumed or in multi-window mode, so callers must skip fragment
    // work when no usable manager is returned.
    return (activity != null && (activity.resumed || isMultiWindow())) ? activity.fragmentManager : null;
  }

  public final void openDialog (DialogProvider dialogBuilder) {
    AbstractActivity activity = getActivity();
    if (activity != null) activity.openDialog(dialogBuilder);
  }

  @UiThread public final void startActivity (@NonNull Intent intent) {
    final AbstractActivity activity = getActivity();
    // With no held activity the intent is started by the application on a new task.
    if (activity == null) app.startActivityOnNewTask(intent);
    else activity.startActivity(intent);
  }

  @Override public String toString () {
    return super.toString();
  }

}
