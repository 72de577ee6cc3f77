/*
 * Base for dialog builders: create always returns a fresh AppDialogFragment, and subclasses build
 * the dialog content for a given activity and fragment in createDialog.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import f0.android.AbstractActivity;

public abstract class DialogProvider implements FragmentSupplier {

  private final String TAG = LogTags.getTag();

  public DialogProvider () {
    super();
  }

  @NonNull public abstract Dialog2 createDialog (@NonNull AbstractActivity activity, @NonNull AppDialogFragment appDialogFragment);

  @Override public final Fragment create () {
    return new AppDialogFragment();
  }

  @Override public String toString() {
    return super.toString();
  }

}
