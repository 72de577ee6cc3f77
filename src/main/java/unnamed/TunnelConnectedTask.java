/*
 * Runs when the tunnel is connected and navigates to the connected screen. If this connection's
 * options are the app's current instance, it marks the endpoint user ready, clears the login
 * fields and closes the dialog. Status is dispatched and idle panes are reset for every
 * connection.
 */
package unnamed;

import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;

final class TunnelConnectedTask extends LoggingRunnable
{
    private final VpnConnection connection;

    public TunnelConnectedTask(final VpnConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        Screen2.TUNNEL_CONNECTED.navigate(connection.options);

        final TunnelActionHandler controller = MainActivity.CONTROLLER;
        final VpnConnection vpnSession = connection;
        if (AppConstants.appInstance == vpnSession.options) {
            Endpoint.setUserIsReady();

            vpnSession.options.clearLoginFields();
            controller.closeDialog();
            // Only after a stop request are the profile's username and password copied into it,
            // each one only when the profile reports not needing it.
            if (vpnSession.stopRequested) {
                if (!vpnSession.profile.needsUsername()) {
                    vpnSession.profile.setUser(vpnSession.profile.getUsername());
                }
                if (!vpnSession.profile.needsPassword()) {
                    vpnSession.profile.setPassword(vpnSession.profile.getPasswordValue());
                }
            }
        }

        MainActivity.CONTROLLER.dispatchStatus(connection);
        FragmentNavigator.resetPanesIfIdle();
    }
}
