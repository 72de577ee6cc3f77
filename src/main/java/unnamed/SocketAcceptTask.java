/*
 * Runnable that keeps its thread in DescriptorSocketServer's endless accept loop.
 */
package unnamed;

final class SocketAcceptTask extends LoggingRunnable {
    SocketAcceptTask() {
        super();
    }

    @Override
    public final void run() {
        DescriptorSocketServer.acceptConnections();
    }
}
