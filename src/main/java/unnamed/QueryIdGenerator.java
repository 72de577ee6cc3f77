/*
 * Keeps one shared query id drawn from a SecureRandom, set at class load and renewed by
 * regenerateId; both reads and writes lock AppContext.LOCK.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Random;

final class QueryIdGenerator {
    private static final Random random = new SecureRandom();
    private static volatile int currentId;

    static {
        regenerateId();
    }

    public static int getId() {
        synchronized(AppContext.LOCK) {
            return currentId;
        }
    }

    public static void regenerateId() {
        synchronized(AppContext.LOCK) {
            do {
                // nextInt(0x7fff) returns 0 to 32766 and 0 is redrawn, so the id lies in 1 to
                // 32766.
                currentId = random.nextInt('\u7fff');
            } while(currentId == 0);

        }
    }
}
