/*
 * Pairs a container id with a tag; show swaps that container's fragment through a
 * ShowFragmentAction the activity runs, and tracks failure in pending.
 */
package unnamed;

import android.support.annotation.LayoutRes;

import f0.android.AbstractActivity;

public final class FragmentSlot
{
  @LayoutRes
  final int containerId;
  
  final String tag;
  
  public FragmentSlot(final @LayoutRes int containerId) {
    // The default tag is "id#" plus the id in hex, e.g. 0x10 gives "id#10".
    this(containerId, "id#" + Integer.toHexString(containerId));
  }
  
  public FragmentSlot(final @LayoutRes int containerId, final String tag) {
    this.containerId = containerId;
    this.tag = tag;
  }
  
  private boolean pending;
  public FragmentSupplier supplier;
  public final boolean show(final FragmentSupplier supplier, final AbstractActivity activity)
  {
    final FragmentAction action = new ShowFragmentAction(this, supplier, activity);
    final boolean result;

    // A null activity yields false; on failure pending is set, and on success it is cleared only
    // if supplier is the same object as the supplier field.
    result = (activity != null) && activity.runTransaction(action);
    synchronized (this) {
      if (result) {
        if (supplier == this.supplier) {
          this.pending = false;
        }
      }
      else {
        this.pending = true;
      }  
    }  
    
    return result;
  }
}
