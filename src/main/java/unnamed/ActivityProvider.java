/*
 * Supplies an activity on demand through one accessor.
 */
package unnamed;

import f0.android.AbstractActivity;

public interface ActivityProvider {

  AbstractActivity getActivityEx ();

}
