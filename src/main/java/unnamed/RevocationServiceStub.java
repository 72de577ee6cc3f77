/*
 * Binder stub that registers itself under a fixed interface descriptor and answers incoming
 * transactions. handleBaseTransaction gets the first chance at each call, code 1 triggers
 * notifyChanged, and any other code returns false as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RevocationServiceStub extends BaseBinderStub implements
        ConnectionCallback {

    public RevocationServiceStub() {
        attachInterface(this, "com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public boolean onTransact(int j, Parcel parcel, Parcel parcel1,
            int k) throws RemoteException {
        if (handleBaseTransaction(j, parcel, parcel1, k))
            return true;
        switch (j) {
        case 1:
            notifyChanged();
            break;

        default:
            return false;
        }
        return true;
    }
}
