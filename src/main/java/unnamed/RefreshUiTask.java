/*
 * Runnable that pushes the given connection's status to the main controller through
 * dispatchStatus.
 */
package unnamed;

import alterel.main.main.MainActivity;

public final class RefreshUiTask extends LoggingRunnable
{
    private final VpnConnection connection;

    public RefreshUiTask(final VpnConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        MainActivity.CONTROLLER.dispatchStatus(connection);
    }
}
