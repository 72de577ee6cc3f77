/*
 * Connection factory for IPsec. createConnection resolves the server, user and password, writes
 * the config file, starts the daemon and connects to its socket, returning null if any step fails.
 * The config file and the socket live in the app's data directory under fixed names.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Writes the IPsec configuration, launches the local IKE daemon on it, connects to the daemon's
 * control socket (filesystem namespace) and wraps that transport in an IpsecConnection.
 */
public final class IpsecConnector extends ConnectionFactory
{
    private static final String DAEMON = "ikedaemon";
    private static final String CONFIG_PATH = AppContext.dataDirectory + "/ipsec.conf";
    private static final String SOCKET_PATH = AppContext.dataDirectory + "/" + DAEMON + ".sock";

    public static void killDaemons(final ProcessWatcher processWatcher)
    {
        // Only logs when the daemon is still running; nothing is retried.
        if (!processWatcher.isStopped(DAEMON)) {
            Log.i(AppContext.appName, "Unable to kill " + DAEMON);
        }
    }

    /**
     * The daemon gets the configuration file and the socket path; like the SSL daemon it must fork
     * and exit 0, and it is then reached through its socket.
     */
    private static TunnelTransport startDaemon(final VpnConnection vpnSession)
    {
        // Holding ConnectionFactory.LOCK across launch and connect keeps other holders of the lock
        // from interleaving with this start.
        synchronized(ConnectionFactory.LOCK) {
            // A false result from run stops before any socket connect.
            if (!ThreadUtils.run(AppContext.dataDirectory + "/" + DAEMON, CONFIG_PATH, SOCKET_PATH)) {
                return null;
            }
            return SocketTransport.connectLocal(SOCKET_PATH, vpnSession);
        }
    }

    /**
     * The stored settings come first; the connection's server, user and password are the
     * fallbacks, as in the configuration file. The password is not written to the file: the task
     * sends it when the daemon asks for XAuth.
     */
    @Override
    public final ConnectionTask createConnection(final VpnConnection vpnConnection)
    {
        final SharedPreferences preferences = AppContext.getPreferences(vpnConnection.profile.name);
        final String server = IpsecSettings.getServerOrDefault(preferences, vpnConnection.server);
        final String user = IpsecSettings.getUserOrDefault(preferences, vpnConnection.user);
        final String password = IpsecSettings.getPasswordOrDefault(preferences, vpnConnection.password);
        // The file is written before the daemon starts because the daemon is launched with its
        // path; a failed write returns null without launching anything.
        if (!IpsecConfigWriter.writeConfig(preferences, server, user, password)) {
            return null;
        }
        final TunnelTransport daemon = startDaemon(vpnConnection);
        // A null transport from startDaemon yields no task.
        return daemon == null ? null : new IpsecConnection(vpnConnection, daemon, server, user, password);
    }
}
