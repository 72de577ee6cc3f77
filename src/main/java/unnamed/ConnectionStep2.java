/*
 * Abstract base for connection steps that are ordered by a VpnState2 priority. compareTo compares
 * only that priority, so sorted collections hold steps in VpnState2 order. Subclasses implement
 * execute against a TransitionMap and may override the empty onStart/onStop hooks. Static helpers
 * set the connection state or post the connecting notification.
 */
package unnamed;

public abstract class ConnectionStep2 implements Comparable
{
    public final VpnState2 priority;

    ConnectionStep2(final VpnState2 priority)
    {
        super();
        this.priority = priority;
    }

    protected abstract void execute(final TransitionMap p0);

    protected static void applyFirstState(final VpnConnection vpnConnection)
    {
        vpnConnection.setState(VpnState2.FIRST);
    }

    protected static void applySecondState(final VpnConnection vpnConnection)
    {
        vpnConnection.setState(VpnState2.SECOND);
    }

    protected static void showConnectingNotification(final VpnConnection vpnConnection)
    {
        // WEBFILTER profiles get the web-filter starting title and every other profile type gets
        // the generic connecting title, both on channel FOURTH.
        if (vpnConnection.profile.type == ProfileType.WEBFILTER) {
            vpnConnection.notifyStatus(ResourceIds2.notification_webfilter_starting_title, NotificationChannel2.FOURTH);
        } else {
            vpnConnection.notifyStatus(ResourceIds2.notification_connecting_title, NotificationChannel2.FOURTH);
        }
    }

    @Override
    public int compareTo(final Object o)
    {
        return this.priority.compareTo(((ConnectionStep2)o).priority);
    }

    public void onStart(VpnConnection vpnConnection) {
    }

    public void onStop(VpnConnection vpnConnection) {
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
