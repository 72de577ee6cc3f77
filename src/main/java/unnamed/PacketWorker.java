/*
 * Base for the DNS worker threads. Each worker gets its own PacketChannel, and with it its own
 * packet, over the owner, and stops once the owner's shouldRun turns false.
 */
package unnamed;

/**
 * <p>Base of the web filter DNS worker threads.</p>
 */
public abstract class PacketWorker extends ConditionalRunnable {

    public final ConnectionTask owner;
    public final PacketChannel channel;

    protected PacketWorker(ConnectionTask owner) {
        this.channel = new PacketChannel(owner);
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean shouldRun() {
        return channel.tunnel.shouldRun();
    }

    public final void start() {
        new WorkerThread(this).start();
    }
}
