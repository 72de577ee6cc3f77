/*
 * Lets a Timer schedule work: each time the timer fires, run hands the LoggingRunnable to the
 * executor instead of running it on the timer's own thread.
 */
package unnamed;

import java.util.TimerTask;
import java.util.concurrent.Executor;

public final class ExecutorTask extends TimerTask {

    private final Executor executor;
    private final LoggingRunnable runnable;

    public ExecutorTask(Executor executor, LoggingRunnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        executor.execute(runnable);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
