/*
 * Checks that the tunnel for a route can be established and reports the outcome to the session. On
 * success it may set the Endpoint ping server. When the session uses tunnel DNS, the tunnel device
 * setup must also succeed before ESTABLISHED is dispatched. On failure one of three messages is
 * stored as the login message and shown.
 */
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
        boolean b = session.establishTunnel(route);
        if (b) {
            VpnConnection vpnConnection = this.session;
            // The ping target is the route's tertiaryDns, falling back to the session's
            // backupAddress. With neither, no ping server is set, and it is also skipped while
            // keepTunnel is set.
            InetAddress inetAddress = this.route.tertiaryDns;
            if (inetAddress == null) {
                inetAddress = vpnConnection.backupAddress;
            }

            if (inetAddress != null) {
                synchronized(vpnConnection.LOCK) {
                    if (!vpnConnection.keepTunnel) {
                        Endpoint.setPingServer(inetAddress.getHostAddress());
                    }
                }
            }
            if (session.useTunnelDns) {
                b = session.setupTunnelDevice();
            }
        }

        if (b) {
            session.dispatchEvent(VpnState.ESTABLISHED);
        } else {
            // When wasEstablishFailed is true, the choice depends on wasPrepared, which
            // VpnPermissionStep sets when a consent intent was needed: with it the user-revoked
            // message is used, without it the android-revoked one. In every other case the generic
            // could-not-establish message is used.
            int alterel_user_revoked_connection;
            if (session.wasEstablishFailed) {
                if (session.wasPrepared) {
                    alterel_user_revoked_connection = ResourceIds2.alterel_user_revoked_connection;
                } else {
                    alterel_user_revoked_connection = ResourceIds2.alterel_android_revoked_connection;
                }
            } else {
                alterel_user_revoked_connection = ResourceIds2.notification_could_not_establish_network_msg;
            }
            this.session.options.loginMessageId = alterel_user_revoked_connection;
            this.session.showErrorResource(alterel_user_revoked_connection);
        }
    }
}
