/*
 * Options object for the proxy API, holding one caller-set Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class ProxyOptions
  implements ApiOptions
{
  public Bundle bundle;
}
