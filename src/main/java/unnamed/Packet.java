/*
 * Holds one IPv4/UDP datagram in separate IP header, UDP header and payload arrays. build creates
 * one from a payload, the setters edit fields, and updateChecksum is needed after header changes
 * before serialize writes it out; parse loads one from a buffer. Payload length is never stored
 * but derived from the total length minus both headers.
 */
package unnamed;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class Packet 
{
  protected final byte[] ipHeader = new byte[60];
  protected final byte[] udpHeader = new byte[8];
  public final byte[] payload = new byte[16384];

  private void setHeaderChecksum(int value)
  {
    PacketBytes.putShort(ipHeader, 10, value);
  }
  
  private void setTotalLength(int length)
  {
    PacketBytes.putShort(ipHeader, 2, length); 
    
    // The UDP length covers its 8-byte header plus data: a total of 128 with a 20-byte IP header
    // gives 108.
    final int headerLen = getHeaderLength(ipHeader);
    final int payloadLength = length - headerLen;
    PacketBytes.putShort(udpHeader, 4, payloadLength);
  }

  private void clear()
  {
    Arrays.fill(ipHeader, (byte) 0);
    Arrays.fill(udpHeader, (byte) 0);
    Arrays.fill(payload, (byte) 0);
  }
  
  private static int getHeaderLength(final byte[] data) {
    // The low nibble of byte 0 counts 32-bit words; the usual 0x45 gives 5 * 4 = 20 bytes.
    return (data[0] & 0xF) * 4;
  }

  public final int serialize(ByteBuffer buffer)
  {
    int result;
    
    // The buffer is cleared and filled from position 0 but not flipped, so afterwards its position
    // marks the end of the written bytes.
    buffer.clear();

    final int ipHeaderLength = getHeaderLength(ipHeader);
    final int length = PacketBytes.getUnsignedShort(ipHeader, 2);
    final int payloadLen = getPayloadLength();
    // A cleared packet has total length 0, giving a payload length of -8 and a result of -1; an
    // empty payload is refused too.
    if (payloadLen > 0 && 16384 >= payloadLen) {
      buffer.position(0);
      buffer.put(ipHeader, 0, ipHeaderLength);
      buffer.put(udpHeader, 0, 8);
      buffer.put(payload, 0, payloadLen);
      result = length;
    }
    else {
      result = -1;
    }
    
    return result;
  }

  public final boolean parse(ByteBuffer buffer, int length0)
  {
    boolean result;
    
    clear();
    
    final byte[] headers = new byte[20];
    
    buffer.position(0);
    // The fixed 20-byte IPv4 minimum is read first to learn the real header and total lengths; the
    // buffer needs at least that much.
    buffer.get(headers, 0, 20);
    
    final int headerLength = getHeaderLength(headers);
    final int totalLength = PacketBytes.getUnsignedShort(headers, 2);
    final int payloadLength = totalLength - headerLength - 8;
    
    final int version = ((headers[0] >> 4) & 0xF);
    // length0 must match the total length field; e.g. 128 bytes with a 20-byte header yields a
    // 100-byte payload, and an empty payload passes here.
    if (4 == version && length0 == totalLength && payloadLength >= 0 && 16384 >= totalLength) {
      buffer.position(0);
      buffer.get(ipHeader, 0, headerLength);
      buffer.get(udpHeader, 0, 8);
      buffer.get(payload, 0, payloadLength);
      result = true;
    }
    else {
      result = false;
    }
    
    return result;  
  }

  public final void setTtl(int value)
  {
    PacketBytes.putByte(ipHeader, 8, value);
  }

  public final void setDestPort(int value)
  {
    PacketBytes.putShort(udpHeader, 2, value);
  }

  public final void setPayloadLength(int value)
  {
    final int headerSize = getHeaderLength(ipHeader);
    final int totalLength = headerSize + value + 8;

    setTotalLength(totalLength);
  }

  public final void setSrcPort(int value)
  {
    PacketBytes.putShort(udpHeader, 0, value);
  }

  public final int readPayload(ByteBuffer buffer)
  {
    buffer.clear();
    
    final int sizeToPut = getPayloadLength();
  
    buffer.position(0);
    buffer.put(payload, 0, sizeToPut);
    
    return sizeToPut;
  }

  public final boolean build(ByteBuffer payloads, int payloadLen)
  {
    boolean result;
    
    clear();
    
    // The payload plus 28 header bytes must fit in 16384, so at most 16356 payload bytes are
    // accepted.
    if (payloadLen > 0 && 16384 >= (payloadLen + 28)) {

      /* byte:Version ( 4 ), Header Length ( 4 ) */
      PacketBytes.putByte(ipHeader, 0, ((4 << 4) | (20 / 4))); 

      // Identification & Reference number of segmented dataframes
      final short segmentId = PacketIds.nextId();
      PacketBytes.putShort(ipHeader, 4, segmentId);
    
      setTtl(64);
    
      //Protocol :: UDP
      PacketBytes.putByte(ipHeader, 9, 17);

      // Must follow the write of byte 0, since setTotalLength reads the header length from it to
      // set the UDP length.
      setTotalLength(28 + payloadLen);
    
      // Addresses and ports start as zero and the header checksum is left unset, so updateChecksum
      // is needed once real values are filled in.
      setSrcAddress(null);
      setSrcPort(0);
     
      setDstAddress(null);
      setDestPort(0);
     
      payloads.position(0);
      payloads.get(payload, 0, payloadLen);
      
      result = true;
    }
    else {
      result = false;
    }
    
    return result;
  }

  public final void setSrcAddress(InetAddress value)
  {
    PacketBytes.putAddress(ipHeader, 12, value);
  }

  public final void setDstAddress(InetAddress value)
  {
    PacketBytes.putAddress(ipHeader, 16, value);
  }

  /**
   * Recomputes the IP header checksum; the UDP checksum is left as zero.
   */
  public final void updateChecksum()
  {
    // The field is zeroed first because the header checksum is computed over the whole header,
    // including that field.
    setHeaderChecksum(0);
    PacketBytes.putShort(udpHeader, 6, 0);
    setHeaderChecksum(PacketBytes.checksum(ipHeader, 0, getHeaderLength(ipHeader)));
  }

  public final int getTotalLength()
  {
    return PacketBytes.getUnsignedShort(ipHeader, 2);
  }

  public final int getPayloadLength()
  {
    return getTotalLength() - getHeaderLength(ipHeader) - 8;
  }

  public final InetAddress getSrcAddress()
  {
    return PacketBytes.getAddress(ipHeader, 12);
  }

  public final int getSrcPort()
  {
    return PacketBytes.getUnsignedShort(udpHeader, 0);
  }

  public final InetAddress getDstAddress()
  {
    return PacketBytes.getAddress(ipHeader, 16);
  }

  public final int getDestPort()
  {
    return PacketBytes.getUnsignedShort(udpHeader, 2);
  }
}
