/*
 * Starts the session's VPN thread and shows the could-not-start-daemon error when startVpnThread
 * reports false.
 */
package unnamed;

public final class DaemonStartStep extends ConnectionStep
{
    public DaemonStartStep(final VpnConnection vpnConnection) {
        super(vpnConnection);
    }

    @Override
    public final void execute() {
        if (!session.startVpnThread()) {
            session.showErrorResource(ResourceIds2.notification_could_not_start_daemon_msg);
        }
    }
}
