/*
 * Weak reference to a SharedPreferences instance, so it can be collected once nothing else holds
 * it.
 */
package unnamed;

import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class WeakPreferences extends WeakReference<SharedPreferences> {

  public WeakPreferences (SharedPreferences referent) {
    super(referent);
  }

}
