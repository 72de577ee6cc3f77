/*
 * Builds an AuthClient: createClient casts the untyped options to AuthOptions, so another type
 * throws ClassCastException, and passes every other argument through unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class AuthClientBuilder extends ClientBuilder
{
  @Override
  public final BaseClient createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
  {
    AuthOptions authOptions = (AuthOptions)options;
    return new AuthClient(context, looper, clientSettings, authOptions, connectionCallbacks, connectionFailedListener);
  }
}
