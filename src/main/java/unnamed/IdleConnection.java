/*
 * Connection built from null arguments that discards every dispatched state event.
 */
package unnamed;

public final class IdleConnection extends VpnConnection {
    public IdleConnection() {
        super(null, null, null, null, null);
    }

    @Override
    public final void dispatchEvent(VpnState e) {
        // no-op
    }
}
