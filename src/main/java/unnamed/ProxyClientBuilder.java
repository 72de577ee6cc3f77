/*
 * Builds a ProxyClient: the untyped options are cast to ProxyOptions, so another type throws
 * ClassCastException, while null passes through to the client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ProxyClientBuilder extends ClientBuilder
{
  @Override
  public final BaseClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
  {
    ProxyOptions proxyOptions = (ProxyOptions)options;
    return new ProxyClient(context, looper, clientSettings, proxyOptions, connectionCallbacks, connectionFailedListener);
  }
}
