package unnamed;

import alterel.app.NativeWebFilter;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Reads and writes DNS packets through the native web filter.
 */
public final class PacketChannel {

    /**
     * One packet object is shared by all sends and reads of this channel, so header values set by
     * a caller carry over to the next call. Each worker owns its own channel.
     */
    public final ResponseBuffer packet = new ResponseBuffer();
    public final ConditionalRunnable tunnel;

    public PacketChannel(ConditionalRunnable prefs) {
        super();
        this.tunnel = prefs;
    }

    /**
     * <p>Writes the message as a packet to the tunnel.</p>
     *
     * @param udpCopy    is an output buffer
     * @param nativeRule is the message to send
     * @return true when the whole packet was written to TUN
     */
    public boolean sendPacket(ByteBuffer udpCopy, DnsMessage nativeRule) {
        // Returns false when the message can't be built, serializes to nothing, or is written only
        // in part. I/O errors also give false.
        boolean successful = false;
        final ResponseBuffer networkCard;
        try {
            networkCard = this.packet;
            if (!networkCard.readPacket(networkCard.getHeaderWord(), nativeRule)) {
                return false;
            }
            final ByteBuffer udpBuffer = udpCopy;
            int replyWords = networkCard.serialize(udpBuffer);
            if (replyWords > 0) {
                int bytesWritten;
                ((Buffer) udpBuffer).position(0);
                // The buffer was rewound just before, so the native call reads from byte 0.
                // Success requires every byte to be written.
                bytesWritten = NativeWebFilter.writePacketToTun(udpBuffer, replyWords);
                successful = bytesWritten == replyWords;
            }
        } catch (IOException e) {
        }
        return successful;
    }

    /**
     * <p>Sends the message as a DNS payload to the given address on port 53.</p>
     *
     * @param udpPayloadBuffer  is an output buffer
     * @param nativeRule   is the message to send
     * @param streamDest is the destination address
     * @return true when the whole payload was written
     */
    public boolean sendDnsPayload(ByteBuffer udpPayloadBuffer, DnsMessage nativeRule, InetAddress streamDest) {
        // The destination address and port 53 are set on the shared packet before building,
        // overriding earlier header values.
        final ResponseBuffer networkCard;
        boolean successful = false;
        try {
            networkCard = this.packet;
            networkCard.setDstAddress(streamDest);
            networkCard.setDestPort(53);
            if (networkCard.readPacket(networkCard.getHeaderWord(), nativeRule)) {
                final ByteBuffer udpBuffer = udpPayloadBuffer;
                int writeSize = networkCard.readPayload(udpBuffer);
                if (writeSize > 0) {
                    ((Buffer) udpBuffer).position(0);
                    // Success only when the native call reports the full payload size.
                    successful = NativeWebFilter.writePayloadDNS(
                            udpBuffer, writeSize, streamDest.getAddress()) == writeSize;
                }
            }
        } catch (IOException e) {
        }
        return successful;
    }

    /**
     * <p>Reads a DNS payload and parses it into the packet.</p>
     *
     * @param udpSrcBuffer is an input buffer
     * @return the parsed packet or null
     */
    public ResponseBuffer readDnsPayload(ByteBuffer udpSrcBuffer) {
        // Clears the buffer and reads up to its capacity. Returns null on no data, a read error or
        // a failed parse. The result is the channel's shared packet, so the next call overwrites
        // it.
        int replyWords;
        final int capacity = udpSrcBuffer.capacity();
        ((Buffer) udpSrcBuffer).clear();
        replyWords = NativeWebFilter.readPayloadDNS(udpSrcBuffer, capacity);
        if (replyWords <= 0) {
            replyWords = -1;
        }
        return (replyWords > 0 && this.packet.build(udpSrcBuffer, replyWords)
                ) ? this.packet: null;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return super.toString();
    }
}
