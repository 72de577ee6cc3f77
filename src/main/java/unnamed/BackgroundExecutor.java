/*
 * Runs submitted tasks on a pool whose threads come from WorkerThreadFactory and wait in a
 * TaskQueue. Idle threads, core ones included, exit after 45 seconds.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor extends ThreadPoolExecutor {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 processors this gives min(7, 4) = 4 core threads. With 1 processor it gives max(2, 0)
     * = 2.
     */
    private static final int INITIAL_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAX_POOL_SIZE = CPU_COUNT * 4 + 1;

    public BackgroundExecutor() {
        super(
                INITIAL_POOL_SIZE,
                MAX_POOL_SIZE,
                45L,
                TimeUnit.SECONDS,
                new TaskQueue(),
                new WorkerThreadFactory());

        allowCoreThreadTimeOut(true);
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
