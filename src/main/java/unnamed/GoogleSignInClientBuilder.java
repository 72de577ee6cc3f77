/*
 * Builds a GoogleSignInClient from GoogleSignInOptions and reports the scopes those options imply;
 * both methods cast the untyped options, so another option type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

final class GoogleSignInClientBuilder extends ClientBuilder
{
  @Override
  public final BaseClient createClient(Context context, Looper looper, ClientSettings clientSettings, @Nullable Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener)
  {
    GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
    return new GoogleSignInClient(context, looper, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
  }

  @Override
  public final List getImpliedScopes(@Nullable Object options)
  {
    GoogleSignInOptions signInOptions = (GoogleSignInOptions)options;
    // Without options no scopes are implied, so an empty immutable list is returned instead of
    // calling into null.
    if (signInOptions == null)
      return Collections.emptyList();
    return signInOptions.e();
  }
}
