/*
 * WeakHashMap from String keys to weak preference references; an entry goes once its key is
 * unreachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakStringMap extends WeakHashMap<String,WeakPreferences> {

  private WeakStringMap () {
  }

  public WeakStringMap (NamedKey key) {
    this();
  }

}
