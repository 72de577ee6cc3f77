/*
 * Connection step whose execution tears down the session's tunnel through disconnectTunnel.
 */
package unnamed;

public final class ResetStep extends ConnectionStep
{
    public ResetStep(final VpnConnection vpnConnection) {
        super(vpnConnection);
    }

    @Override
    public final void execute() {
        session.disconnectTunnel();
    }
}
