package unnamed;

import java.util.WeakHashMap;

/**
 * String map whose entries drop when a key is no longer strongly referenced.
 */
public final class WeakStringMap extends WeakHashMap<String,String> {

  private WeakStringMap () {
  }

  public WeakStringMap (ConfigKey key) {
    this();
  }

}
