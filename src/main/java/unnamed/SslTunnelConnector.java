/*
 * Creates SslTunnelConnection objects backed by a locally started daemon. createConnection
 * resolves server, port, user, password and certificate from the profile's preferences and exports
 * the server certificates. startDaemon then launches the daemon binary on a port chosen once per
 * process and opens a TCP transport to it. A null result means the daemon could not be started or
 * reached.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import java.net.ServerSocket;

public final class SslTunnelConnector extends ConnectionFactory
{

    /**
     * Chosen once at class initialisation and shared by every daemon start in the process.
     */
    private static final int tunnelPort;

    static {
        tunnelPort = findFreePort();
    }

    /**
     * Only logs each of the two daemon process names for which isStopped reports false; it takes
     * no other action.
     */
    public static void killDaemons(final ProcessWatcher processWatcher)
    {
        if (!processWatcher.isStopped("fctsslvpndaemon")) {
            Log.i(AppContext.appName, "Unable to kill fctsslvpndaemon");
        }
        if (!processWatcher.isStopped("get_fortisslvpn_info")) {
            Log.i(AppContext.appName, "Unable to kill get_fortisslvpn_info");
        }
    }

    private static TunnelTransport startDaemon(final VpnConnection vpnSession)
    {
        synchronized(ConnectionFactory.LOCK) {
            // Removes any cert.pfx left from an earlier connection before the daemon starts.
            // SslTunnelConnection writes it again when a certificate is configured.
            FileUtils.deleteFile(AppContext.dataDirectory + "/cert.pfx");
            TunnelTransport connectTcp;
            // The daemon receives the data directory, the tunnel port and the device id as
            // arguments. If run reports failure, no transport is opened and null is returned.
            if (!ThreadUtils.run(AppContext.dataDirectory + "/fctsslvpndaemon", AppContext.dataDirectory, String.valueOf(SslTunnelConnector.tunnelPort), AppConstants.deviceId)) {
                connectTcp =  null;
            } else {
                connectTcp = SocketTransport.connectTcp(tunnelPort, vpnSession);
            }
            return connectTcp;
        }
    }

    /**
     * Binds a ServerSocket to port 0 so the system picks a free port, then closes it so the daemon
     * can use it. If that fails or yields a port of 1024 or less, it uses 49152 + pid % 16384 (pid
     * 20000 gives 52768). Anything still outside 49152..65535 falls back to 6453.
     */
    private static int findFreePort()
    {
        int port = 0;
        try {
            final ServerSocket serverSocket = new ServerSocket(0);
            port = serverSocket.getLocalPort();
            serverSocket.close();
        }
        catch (Throwable t) {
            // fall back to a port derived from the process id
            port = 0;
        }
        if (1024 >= port || port > 65535) {
            port = 49152 + android.os.Process.myPid() % 16384;
            if (49152 > port || port > 65535) {
                port = 6453;
            }
        }

        return port;
    }

    @Override
    public final ConnectionTask createConnection(final VpnConnection vpnConnection)
    {
        final SharedPreferences preferences = AppContext.getPreferences(vpnConnection.profile.name);
        final String resolveServer = SslVpnSettings.resolveServer(preferences, vpnConnection.server);
        final String path = UrlUtils.getPath(resolveServer);
        final int port = SslVpnSettings.getPort(preferences);
        final String resolveUser = SslVpnSettings.resolveUser(preferences, vpnConnection.user);
        final String resolvePassword = SslVpnSettings.resolvePassword(preferences, vpnConnection.password);
        final byte[] certificateBytes = SslVpnSettings.getCertificateBytes(preferences);
        final String certificateText = SslVpnSettings.getCertificateText(preferences);
        int port2 = UrlUtils.getPort(resolveServer, port);
        final String host = UrlUtils.getHost(resolveServer);
        // Any result outside 1..65535, such as 0 or 70000, becomes 443.
        if (port2 <= 0 || 65535 < port2) {
            port2 = 443;
        }
        final String s = host + "/" + path;
        final byte[] loadServerCert = DeviceUtils.loadServerCert();
        ServerList.exportCertificates(loadServerCert);
        final TunnelTransport daemon = startDaemon(vpnConnection);
        SslTunnelConnection sslTunnelConnection;
        if (daemon == null) {
            sslTunnelConnection = null;
        } else {
            // Arguments are matched by position. The host/path string goes into the parameter
            // named user, and the resolved user goes into the one named hostname.
            sslTunnelConnection = new SslTunnelConnection(vpnConnection, daemon, s, port2, resolveUser, resolvePassword, certificateBytes, certificateText);
        }

        return sslTunnelConnection;
    }
}
