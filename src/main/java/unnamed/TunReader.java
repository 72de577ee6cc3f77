/*
 * Reads raw packets from the tunnel while the owner runs and parses each into its channel's
 * packet. Each query is registered as a new session in SessionTable and forwarded to the
 * forwarder's DNS servers and to the local address. Reads that return nothing are retried, and
 * packets that fail to parse are dropped before reading resumes.
 */
package unnamed;

import alterel.app.NativeWebFilter;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * <p>Reads DNS queries from the tunnel and forwards them to the DNS servers.</p>
 */
final class TunReader extends PacketWorker {

    private final DnsForwarder forwarder;

    public TunReader(DnsForwarder forwarder) {
        super(forwarder.owner);
        this.forwarder = forwarder;
    }

    @Override
    public void run() {
        final ByteBuffer udpBuffer;
        udpBuffer = PacketBytes.allocateBuffer();
        while (shouldRun()) {
            final PacketChannel streamSource = channel;
            ResponseBuffer networkCard = null;
            //-- read from the tunnel until a packet parses or the tunnel stops
            while (streamSource.tunnel.shouldRun()) {
                final int capacity = udpBuffer.capacity();
                int length;
                // Spins until a positive length arrives. A stop sets length to -1, so no parse
                // follows and networkCard stays null, which lets the outer loop end.
                do {
                    if (!streamSource.tunnel.shouldRun()) {
                        length = -1;
                        break;
                    }
                    ((Buffer) udpBuffer).clear();
                    length = NativeWebFilter.readPacketFromTun(udpBuffer, capacity);
                } while (length <= 0);
                if (length > 0 && streamSource.packet.parse(udpBuffer, length)) {
                    networkCard = streamSource.packet;
                    break;
                }
            }
            // Packets with no total length are skipped; an IOException drops that query and
            // reading continues.
            if (networkCard != null && networkCard.getTotalLength() > 0) try {
                final SessionEntry entry = SessionTable.createSession(
                        networkCard, networkCard.toPacketSource());
                entry.session.sendToServers(streamSource, udpBuffer, forwarder.dnsServers, entry.queryId);
            } catch (IOException e) {
            }
        }
    }
}
