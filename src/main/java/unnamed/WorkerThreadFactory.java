/*
 * Supplies the pool with a new WorkerThread for each runnable it must run, so every pooled thread
 * gets WorkerThread's settings.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new WorkerThread(runnable);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
