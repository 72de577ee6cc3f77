package unnamed;

import alterel.endpoint.Endpoint;

import java.net.InetAddress;

public final class EstablishCheckStep extends ConnectionStep
{
    private final unnamed.NetworkInfo route;

    public EstablishCheckStep(final VpnConnection vpnConnection,
            final NetworkInfo routeConfig)
    {
        super(vpnConnection);
        this.route = routeConfig;
    }

    @Override
    public final void execute()
    {
        boolean b = connection.establishTunnel(route);
        if (b) {
            VpnConnection vpnConnection = this.connection;
            // The route's tertiary DNS address is preferred and backupAddress is the fallback.
            // With neither, the ping server is left unchanged.
            InetAddress inetAddress = this.route.tertiaryDns;
            if (inetAddress == null) {
                inetAddress = vpnConnection.backupAddress;
            }

            if (inetAddress != null) {
                // Held under the connection's lock so keepTunnel cannot change between the check
                // and the set.
                synchronized(vpnConnection.LOCK) {
                    if (!vpnConnection.keepTunnel) {
                        Endpoint.setPingServer(inetAddress.getHostAddress());
                    }
                }
            }
            if (connection.useTunnelDns) {
                // Device setup runs only when tunnel DNS is used. Its result replaces b, so a
                // failure there also fails the step.
                b = connection.setupTunnelDevice();
            }
        }

        if (b) {
            connection.setState(VpnState.ESTABLISHED);
        } else {
            int alterel_user_revoked_connection;
            // The message choice depends on whether the permission prompt was shown (wasPrepared).
            // A failure that did not come from establishing gets the generic network message.
            if (connection.wasEstablishFailed) {
                if (connection.wasPrepared) {
                    alterel_user_revoked_connection = ResourceIds2.alterel_user_revoked_connection;
                } else {
                    alterel_user_revoked_connection = ResourceIds2.alterel_android_revoked_connection;
                }
            } else {
                alterel_user_revoked_connection = ResourceIds2.notification_could_not_establish_network_msg;
            }
            this.connection.controller.loginMessageId = alterel_user_revoked_connection;
            this.connection.showErrorResource(alterel_user_revoked_connection);
        }
    }
}
