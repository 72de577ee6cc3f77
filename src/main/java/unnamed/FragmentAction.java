/*
 * Base step for a fragment transaction: subclasses stage operations in applyTransaction,
 * commitTransaction commits them synchronously with commitNow, and onStart and onFinish are empty
 * hooks.
 */
package unnamed;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTransaction;

public abstract class FragmentAction
{
  @UiThread
  public abstract boolean applyTransaction(final FragmentTransaction transaction);

  @UiThread
  public void commitTransaction(final FragmentTransaction transaction) {
    transaction.commitNow();
  }
  
  @UiThread
  public void onStart() {
  }

  @UiThread
  public void onFinish() {
  }
}
