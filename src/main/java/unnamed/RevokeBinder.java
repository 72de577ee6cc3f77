/*
 * Service binder that only answers transaction code 16777215, by asking the current VpnService,
 * when one exists, to handle a revoke; any other code returns false without touching the parcels,
 * and signOut does nothing.
 */
package unnamed;

import android.os.Parcel;

import alterel.vpn.service.VpnService;

public final class RevokeBinder extends VpnServiceStub {
    @Override
    public final void signOut() {
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (16777215 != code) {
            return false;
        }
        VpnService vpnService = TunnelManager.getVpnService();
        if (vpnService != null) {
            vpnService.onRevoke();
        }
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
