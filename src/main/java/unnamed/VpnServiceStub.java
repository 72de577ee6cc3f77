/*
 * Base class for the service side of IVpnService; subclasses supply signOut. asInterface returns
 * null for null input. It returns the local object when queryLocalInterface finds an IVpnService,
 * and otherwise wraps the binder in VpnServiceProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VpnServiceStub extends Binder implements IVpnService {
    public VpnServiceStub() {
        // Registers this object under the descriptor, which is what lets asInterface find it
        // through queryLocalInterface in the same process.
        attachInterface(this, "alterel.vpn.service.IVpnService");
    }

    public static IVpnService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("alterel.vpn.service.IVpnService");
        if (queryLocalInterface == null || !(queryLocalInterface instanceof IVpnService)) {
            return new VpnServiceProxy(obj);
        }
        return (IVpnService) queryLocalInterface;
    }

    public static IVpnService getDefaultImpl() {
        return VpnServiceProxy.defaultImpl;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // enforceInterface throws when the parcel's token differs from the descriptor that
                // VpnServiceProxy writes.
                data.enforceInterface("alterel.vpn.service.IVpnService");
                signOut();
                reply.writeNoException();
                return true;
            // Answers an interface-descriptor query by writing the descriptor string.
            case 1598968902:
                reply.writeString("alterel.vpn.service.IVpnService");
                return true;
            default:
                // Any other code goes to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
