/*
 * Navigates the connection's options to the connecting screen. Only when those options are the
 * app's current instance does it also reset idle panes.
 */
package unnamed;

import alterel.main.main.MainActivity;

public final class TunnelConnectingTask extends LoggingRunnable
{
    private final VpnConnection connection;

    public TunnelConnectingTask(final VpnConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        Screen2.TUNNEL_CONNECTING.navigate(connection.options);
        final TunnelActionHandler mainController = MainActivity.CONTROLLER;
        final VpnConnection vpnSession = connection;
        TunnelEditor currentTunnel = AppConstants.appInstance;
        TunnelController tunnelEditor = vpnSession.options;
        // The comparison is by reference, so a different options object with equal content does
        // not count.
        if (AppConstants.appInstance == connection.options) {
            FragmentNavigator.resetPanesIfIdle();
        }
    }
}
