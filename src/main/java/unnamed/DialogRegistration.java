/*
 * Fragment action that shows a dialog fragment within an activity's fragment transaction, then
 * records the fragment and its provider on the host activity when started. applyTransaction adds
 * the dialog through DialogFragment.show with a fixed tag and reports success, while
 * commitTransaction does nothing, since show commits the transaction it is given.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTransaction;

import f0.android.AbstractActivity;

public final class DialogRegistration extends FragmentAction {

  final AbstractActivity activity;
  final AbstractActivity hostActivity;

  private final AppDialogFragment dialogFragment;
  private final DialogProvider dialogProvider;

  @UiThread public DialogRegistration (@NonNull AbstractActivity activity,
   @NonNull AppDialogFragment dialogFragment, @NonNull DialogProvider dialogProvider) {
    super();
    this.hostActivity = activity;
    this.activity = activity;
    this.dialogFragment = dialogFragment;
    this.dialogProvider = dialogProvider;
  }

  @Override @UiThread public final boolean applyTransaction (@NonNull FragmentTransaction transaction) {
    // A fixed tag means the shown dialog can always be found under the same name.
    dialogFragment.show(transaction, "f0.android.AbstractActivity.dialog");
    return true;
  }

  @Override @UiThread public final void commitTransaction (@NonNull FragmentTransaction transaction) {
  }

  /**
   * Stores the fragment and its provider on the host activity as its current dialog.
   */
  @Override @UiThread public final void onStart () {
    AbstractActivity.setDialog(hostActivity, dialogFragment);
    AbstractActivity.setDialogBuilder(hostActivity, dialogProvider);
  }

}
