/*
 * Factory for fragments; ShowFragmentAction skips adding one when create returns null.
 */
package unnamed;

import android.support.v4.app.Fragment;

public interface FragmentSupplier
{
  Fragment create();
}
