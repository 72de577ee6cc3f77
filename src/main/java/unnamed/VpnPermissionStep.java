/*
 * Checks whether the app may run a VPN using Android's VpnService.prepare. A null result
 * dispatches STARTED. An intent means user consent is needed, so wasPrepared is set, which
 * EstablishCheckStep later uses to choose its error message, and the intent is launched with
 * request code 0xA.
 */
package unnamed;

import android.content.Intent;
import android.net.VpnService;

import alterel.main.main.MainActivity;

public final class VpnPermissionStep extends ConnectionStep
{
    public VpnPermissionStep(final VpnConnection vpnConnection)
    {
        super(vpnConnection);
    }

    @Override
    public final void execute()
    {
        Intent prepare = null;
        Label_0037: {
            // Any exception leaves prepare null, so STARTED is dispatched.
            try {
                prepare = VpnService.prepare(AppContext.app);
                break Label_0037;
            }
            catch (IllegalStateException ex) {
            }
            catch (Throwable t) {
                break Label_0037;
            }
        }

        if (prepare == null) {
            this.session.dispatchEvent(VpnState.STARTED);
        } else {
            this.session.wasPrepared = true;
            MainActivity.CONTROLLER.startActivityForResult(prepare, 0xA, ResourceIds2.notification_could_not_prepare_network_msg);
        }
    }
}
