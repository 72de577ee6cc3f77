/*
 * Replaces the fragment in a slot's container by removing whatever fragment currently carries the
 * slot's tag, then adding a freshly supplied fragment under that same tag.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import f0.android.AbstractActivity;

final class ShowFragmentAction extends FragmentAction
{
  @UiThread
  public ShowFragmentAction(final FragmentSlot slot, final FragmentSupplier supplier, final AbstractActivity activity) {
    this.slot = slot;
    // Container id and tag are copied from the slot at construction.
    this.containerId = slot.containerId;
    this.tag = slot.tag;
    this.supplier = supplier;
    this.activity = activity;
  }
  
  final FragmentSlot slot;
  @LayoutRes
  private final int containerId;
  private final String tag;
  private final FragmentSupplier supplier;
  private final AbstractActivity activity;

  @UiThread
  @Override
  public final boolean applyTransaction(final FragmentTransaction transaction)
  {
    final FragmentSlot slot = this.slot;
    final String tag = slot.tag;
    final AbstractActivity activity = this.activity;
    final FragmentManager fragmentManager = (activity == null) ? null : activity.fragmentManager;
    // A null activity or fragment manager leaves obsolete null, so nothing is removed.
    final Fragment obsolete = (fragmentManager == null) ? null : fragmentManager.findFragmentByTag(tag);
    final Fragment updated = (supplier == null) ? null : supplier.create();
    final boolean result;
    
    if (obsolete != null) {
      // The explicit remove also clears the old fragment when no replacement is added, since
      // replace alone acts only when a new fragment exists.
      transaction.remove(obsolete);
    }    
    
    // With a null supplier, or a null result from create, the transaction only removes, which
    // empties the slot.
    if (updated != null) {
      final int containerId = this.containerId;
      transaction.replace(containerId, updated, this.tag);
    }    
    
    // Always true, even when the transaction stages nothing.
    result = true;
    return result;
  }

  @UiThread
  @Override
  public final void onFinish()
  {
  }
}
