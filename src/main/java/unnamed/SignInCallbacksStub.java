/*
 * Binder stub for the Google sign-in callbacks interface. The base class gets the first chance at
 * each transaction. After that, codes 101 to 103 read their parcel arguments and dispatch to
 * onConnected, onDisconnected or onResult. For 101 and 102 the values read are consumed but not
 * passed on.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BaseBinderStub implements StatusCallback {

    public SignInCallbacksStub() {
        attachInterface(this, "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
        if (onBaseTransact(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            default:
                // An unknown code returns false without writing a reply.
                return false;
            case 101:
                ParcelHelper.readTyped(data, GoogleSignInAccount.CREATOR);
                ParcelHelper.readTyped(data, Status.CREATOR);
                onConnected();
                break;
            case 102:
                ParcelHelper.readTyped(data, Status.CREATOR);
                onDisconnected();
                break;
            case 103:
                onResult((Status) ParcelHelper.readTyped(data, Status.CREATOR));
                break;
        }
        // Each handled code writes a no-exception header, so the caller reads a normal reply.
        reply.writeNoException();
        return true;
    }
}
