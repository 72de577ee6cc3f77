/*
 * Binder interface whose one call starts a sign-in with the given Google options and reports back
 * through a StatusCallback.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface SignInService extends IInterface {
    void signIn(StatusCallback callback, GoogleSignInOptions options) throws RemoteException;
}
