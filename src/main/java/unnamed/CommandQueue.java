/*
 * Thread-safe FIFO of ConnectionSteps waiting for the VPN service connection.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

final class CommandQueue extends ConcurrentLinkedQueue<ConnectionStep> {
    CommandQueue() {
    }
}
