/*
 * Client side of IVpnService for a binder that may be in another process. signOut writes the
 * interface token, sends transaction 1 and rethrows any exception the reply carries. When transact
 * returns false and defaultImpl is set, the call goes to defaultImpl instead. Both parcels are
 * recycled in finally.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class VpnServiceProxy implements IVpnService {
    public static IVpnService defaultImpl;
    private IBinder mRemote;

    VpnServiceProxy(IBinder remote) {
        this.mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public final void signOut() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("alterel.vpn.service.IVpnService");
            if (this.mRemote.transact(1, _data, _reply, 0) || VpnServiceStub.getDefaultImpl() == null) {
                _reply.readException();
            } else {
                VpnServiceStub.getDefaultImpl().signOut();
            }
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
