/*
 * Connection task with no transport that, when run, dispatches the update notification event and
 * then reports the tunnel ready.
 */
package unnamed;

/**
 * <p>Connection task that dispatches the update notification event.</p>
 */
public final class UpdateNotificationTask extends ConnectionTask {

    @SuppressWarnings("ConstantConditions")
    protected UpdateNotificationTask(VpnConnection owner) {
        super(owner, ConnectionTask.nullTransport, null, owner.profile.title, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        session.dispatchEvent(VpnState.UPDATE_NOTIFICATION);
        // Runs after the dispatch, so the event comes before readiness.
        onTunnelReady();
    }
}
