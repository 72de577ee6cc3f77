package unnamed;

/**
 * Creates the update notification task unless web filtering is skipped.
 */
public final class UpdateNotificationTaskFactory extends ConnectionFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public ConnectionTask createConnection(VpnConnection owner) {
        // Returns null when web filtering is skipped, so callers must handle a missing task.
        return AppConstants.skipWebFilter ? null: new UpdateNotificationTask(owner);
    }
}
