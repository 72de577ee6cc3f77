/*
 * Removes one fragment as a FragmentAction and, on start, clears the activity's dialog and dialog
 * builder through AbstractActivity's static setters.
 */
package unnamed;

import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import f0.android.AbstractActivity;

/**
 * Removes the given fragment.
 */
public final class FragmentRemovalCallback extends FragmentAction {

  final AbstractActivity activity;
  /**
   * Same object as activity; both come from the one constructor argument.
   */
  final AbstractActivity activityRef;

  private final Fragment fragment;

  @UiThread public FragmentRemovalCallback(final AbstractActivity activity, final Fragment fragment) {
    this.activityRef = this.activity = activity;
    this.fragment = fragment;
  }

  /**
   * Queues the fragment's removal on the caller's transaction and returns true.
   */
  @UiThread @Override public final boolean applyTransaction(final FragmentTransaction transaction) {
    transaction.remove(fragment);
    return true;
  }

  @UiThread @Override public final void onStart() {
    AbstractActivity.setDialog(activityRef, null);
    AbstractActivity.setDialogBuilder(activityRef, null);
  }
}
