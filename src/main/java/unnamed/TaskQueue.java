/*
 * A linked FIFO work queue for BackgroundExecutor, with its capacity capped at Integer.MAX_VALUE
 * elements.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

final class TaskQueue extends LinkedBlockingQueue {

    TaskQueue() {
        super(Integer.MAX_VALUE);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
