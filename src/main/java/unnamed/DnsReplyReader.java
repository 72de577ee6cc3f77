/*
 * Loops while the owner runs, reading DNS replies through its own channel and matching each to a
 * pending session by the reply's header word. It binds the reply to that session and, once both of
 * the session's reply slots are filled, answers the client with serverAddress as the redirect for
 * blocked names and removes the session. Replies with no matching session, and IOExceptions, are
 * ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * <p>Reads DNS replies and answers the matching sessions.</p>
 */
final class DnsReplyReader extends PacketWorker {
    private final InetAddress serverAddress;
    private final DnsForwarder forwarder;

    public DnsReplyReader(DnsForwarder forwarder, InetAddress serverAddress) {
        super(forwarder.owner);
        this.forwarder = forwarder;
        this.serverAddress = serverAddress;
    }

    @Override
    public void run() {
        final ByteBuffer udpBuffer = PacketBytes.allocateBuffer();
        DnsSession session;
        while (shouldRun()) {
            final PacketChannel streamResponse = channel;
            final ResponseBuffer networkCard = streamResponse.readDnsPayload(udpBuffer);
            if (networkCard == null || networkCard.getTotalLength() <= 0) {
                continue;
            }
            try {
                final SessionEntry entry = SessionTable.findSession(networkCard.getHeaderWord());
                if (entry != null) {
                    session = entry.session;
                    // bindRule runs first, so every matched reply is stored even when the answer
                    // must wait for the other slot.
                    if (session.bindRule(networkCard.toPacketSource())
                            && session.answerClient(streamResponse, udpBuffer, serverAddress)) {
                        SessionTable.removeSession(entry.queryId);
                    }
                }
            } catch (IOException e) {
            }
        }
    }
}
