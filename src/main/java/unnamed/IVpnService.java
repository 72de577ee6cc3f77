/*
 * Binder interface with one remote call, signOut, served by VpnServiceStub and called through
 * VpnServiceProxy.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVpnService extends IInterface {
    void signOut() throws RemoteException;
}
