package unnamed;

import android.os.Bundle;

/**
 * Any structure which can be put into an Android Bundle.
 */
public interface Bundleable {

  /**
   * Serializes into an Android Bundle.
   */
  Bundle toBundle();
}
