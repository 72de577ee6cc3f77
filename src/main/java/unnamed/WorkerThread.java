/*
 * Runs one task on a named, maximum-priority daemon thread with a prepared Looper. Its uncaught
 * exceptions go through a DelegatingExceptionHandler.
 */
package unnamed;

import android.os.Looper;

public final class WorkerThread extends Thread {

    private final Runnable task;

    public WorkerThread(Runnable runnable) {
        this.task = runnable;
        setName(runnable.getClass().getSimpleName() + "." + AppContext.app.getNextId());
        setPriority(Thread.MAX_PRIORITY);
        setDaemon(true);

        UncaughtExceptionHandler handler = getUncaughtExceptionHandler();
        // Skips wrapping when the handler is already a DelegatingExceptionHandler.
        if (!(handler instanceof DelegatingExceptionHandler)) {
            setUncaughtExceptionHandler(new DelegatingExceptionHandler(handler));
        }
    }

    @Override
    public void run() {
        // Gives this thread a message queue so Handlers can be created on it. Calling this twice
        // on one thread throws.
        Looper.prepare();
        SafeRunner.runQuietly(task);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
