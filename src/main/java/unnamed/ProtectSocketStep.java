/*
 * Asks the VpnService held by TunnelManager to protect one socket descriptor. On success it
 * dispatches PROTECTED; if the service is missing or protect returns false, it shows the
 * could-not-protect error.
 */
package unnamed;

import alterel.vpn.service.VpnService;

public final class ProtectSocketStep extends ConnectionStep
{
    private final int socketFd;

    public ProtectSocketStep(final VpnConnection vpnConnection,
            final int socketFd)
    {
        super(vpnConnection);
        this.socketFd = socketFd;
    }

    @Override
    public final void execute()
    {
        final VpnService vpnService = TunnelManager.getVpnService();
        boolean b = false;
        if (vpnService != null) {
            b = true;
        }
        if (b) {
            b = vpnService.protect(this.socketFd);
        }

        if (b) {
            this.session.dispatchEvent(VpnState.PROTECTED);
        } else {
            this.session.showErrorResource(ResourceIds2.notification_could_not_protect_network_msg);
        }
    }
}
