/*
 * Builds a PlainClient from the context, looper, settings and callbacks; the options argument is
 * ignored, so any value, including null, works.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class PlainClientBuilder extends ClientBuilder
{
  @Override
  public final BaseClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
  {
    return new PlainClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }
}
