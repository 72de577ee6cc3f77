/*
 * Holds a DNS message in the inherited Packet payload: readPacket serializes a DnsMessage into it
 * and updates the checksum, and toPacketSource parses the payload back.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ResponseBuffer extends Packet {

  /**
   * Returns false and leaves payload untouched when the message is null, serializes to null or is
   * larger than the payload; otherwise the payload is zeroed first so no stale bytes remain past
   * the new length.
   */
  public final boolean readPacket(int responseCode, DnsMessage incoming) throws IOException {
    boolean readSuccess = false;
    if (incoming != null) {
      byte[] messageData = incoming.toBytes(responseCode);
      if (messageData != null) {
        int dataLength = messageData.length;
        if (dataLength <= payload.length) {
          Arrays.fill(payload, (byte)0);
          System.arraycopy(messageData, 0, payload, 0, dataLength);
          setPayloadLength(dataLength);
          updateChecksum();
          readSuccess = true;
        }
      }
    }
    return readSuccess;
  }

  public final void setDataLength(int length) {
    PacketBytes.putShort(payload, 0, length);
  }

  public final int getHeaderWord() {
    return PacketBytes.getUnsignedShort(payload, 0);
  }

  public final DnsMessage toPacketSource() throws java.io.IOException {
    return new DnsMessage(payload, getPayloadLength());
  }
}
