/*
 * Handles a connection that has disconnected. It dismisses dialogs and dispatches status. If the
 * connection's options are the app's current instance, it decides how to report and clean up. The
 * checks run in order, so a user disconnect wins over a missing user, which wins over the
 * certificate case. performDestroy always runs near the end, followed by a pane reset.
 */
package unnamed;

import alterel.endpoint.Endpoint;
import alterel.main.main.MainActivity;

public final class TunnelDisconnectedTask extends LoggingRunnable
{
    private final VpnConnection connection;

    public TunnelDisconnectedTask(final VpnConnection connection)
    {
        this.connection = connection;
    }

    @Override
    public final void run()
    {
        FragmentNavigator.dismissDialogs();

        MainActivity.CONTROLLER.dispatchStatus(connection);
        final TunnelActionHandler mainController = MainActivity.CONTROLLER;
        final VpnConnection tunnelConnection = connection;
        // Read once before branching, so the error dialog gets the network state at that moment.
        final boolean networkReady = TunnelManager.isNetworkReady();

        if (AppConstants.appInstance == tunnelConnection.options) {
            Endpoint.setUserIsReady();

            final boolean b = tunnelConnection.alwaysUp;
            if (tunnelConnection.userDisconnected) {
                Endpoint.logVPN(tunnelConnection.profile, tunnelConnection.profile.getUsername(), false, null);
                TunnelActionHandler.stopTunnel(tunnelConnection);
            } else if (tunnelConnection.options.userMissing) {
                tunnelConnection.options.loginMessageId = ResourceIds2.alterel_wrong_user_or_password_message;
                Endpoint.logVPN(tunnelConnection.profile, null, false, "VPN Failed to Connect (Authentication Failure)");
                tunnelConnection.options.onStateChanged();
            } else if (tunnelConnection.options.requiresCert) {
                // With alwaysUp, the tunnel is stopped and the profile remembered. Without it, an
                // error dialog is shown, given the network readiness read earlier.
                Endpoint.logVPN(tunnelConnection.profile, null, false, b ? "VPN Connection Failure (Always-Up On)" : "VPN Connection Failure");
                if (b) {
                    TunnelActionHandler.stopTunnel(tunnelConnection);
                    TunnelManager.rememberProfile(tunnelConnection);
                } else {
                    MainActivity.CONTROLLER.openDialog(new ConnectionErrorDialogFactory(tunnelConnection, networkReady));
                }
            } else {
                Endpoint.logVPN(tunnelConnection.profile, null, false, "VPN Connection Disconnected");
                TunnelActionHandler.stopTunnel(tunnelConnection);
                TunnelManager.rememberProfile(tunnelConnection);
            }
        }

        if (AppConstants.appInstance == connection.options) {
            FragmentNavigator.resetPanesIfIdle();
        }

        connection.performDestroy();
        FragmentNavigator.resetPanesIfIdle();
    }
}
