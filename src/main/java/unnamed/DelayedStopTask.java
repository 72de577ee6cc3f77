/*
 * Runnable that calls teardown on the given tunnel task when it runs, used by scheduleDisconnect
 * for its one-second delayed stop.
 */
package unnamed;

final class DelayedStopTask extends LoggingRunnable {
    private final BaseTunnelTask task;
    private final String reason;

    public DelayedStopTask(BaseTunnelTask task, String reason) {
        this.task = task;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.task.teardown();
    }
}
