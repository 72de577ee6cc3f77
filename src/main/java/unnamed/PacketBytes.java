/*
 * Big-endian helpers for packet byte arrays: 8-bit and 16-bit field access, IPv4 address copies,
 * the Internet checksum, and a fixed-size direct buffer.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PacketBytes
{
  /**
   * Writes the first four bytes of the address, or zeros when there is none.
   */
  public static void putAddress(byte[] pack, int offset, InetAddress address) 
  {
    final byte[] octets = (address != null) ? address.getAddress() : null;
    if (octets != null) {
      pack[offset] = octets[0];
      pack[offset + 1] = octets[1];
      pack[offset + 2] = octets[2];
      pack[offset + 3] = octets[3];
    }
    else {
      pack[offset] = 0;
      pack[offset + 1] = 0;
      pack[offset + 2] = 0;
      pack[offset + 3] = 0;
    }
  }

  public static int getUnsignedShort(final byte[] pack, final int offset)
  {
    final int hi = pack[offset];
    final int lo = pack[offset+1];
    
    final int result = (hi << 8) & 0xFF00;
    // Masking undoes byte sign extension: bytes 0x01 and 0x80 give 0x100 | 0x80 = 384, not a
    // negative value.
    final int rs = result | (lo & 0xFF);
    
    return rs;
  }

  public static void putByte(byte[] pack, int offset, int value)
  {
    pack[offset] = (byte) (value & 0xFF);
  }

  public static ByteBuffer allocateBuffer() 
  {
    final ByteBuffer result = ByteBuffer.allocateDirect(16412);
    // The order only affects multi-byte reads and writes on the buffer itself; byte-array copies
    // ignore it.
    result.order(ByteOrder.BIG_ENDIAN);
    return result;
  }

  public static InetAddress getAddress(final byte[] pack, final int offset)
  {
    final byte b0 = pack[offset];
    final byte b1 = pack[offset+1];
    final byte b2 = pack[offset+2];
    final byte b3 = pack[offset+3];
    final byte[] data = {b0, b1, b2, b3}; 
    
    InetAddress result = null;
    try {
      result = InetAddress.getByAddress(data);
    }
    catch (UnknownHostException e) {
    }
    
    return result;
  }
  
  public static void putShort(final byte[] packet, final int offset, final int value)
  {
    // Example: 128 is written as 0x00 then 0x80, high byte first.
    final byte hi = (byte) ((value >> 8) & 0xFF);
    final byte lo = (byte) (value & 0xFF);
    
    packet[offset] = hi;
    packet[offset + 1] = lo;
  }

  /**
   * One's-complement sum of big-endian 16-bit words with carries folded back in, then
   * complemented, as used for the IPv4 header checksum.
   */
  public static int checksum(final byte[] data, int start, int length) 
  { 
    int i = length;
    int pos = start;
    long sum = 0; //Accumulate as Long for easy carry-add
  
    while(i > 1) {
      final long bs1 = (long) data[pos];
     
      sum += (bs1 << 8) & 0xFF00;
      sum += data[pos + 1] & 0xFF;
     
      // A carry past 16 bits is folded in at once, e.g. 0x0001 + 0xFFFF = 0x10000 becomes 0x0001,
      // and the final complement gives 0xFFFE.
      if(0 < (sum & 0xFFFF0000)) {
        sum &= 0xFFFF;
        sum++; //Add carry 
      }
      
      i -= 2;
      pos += 2;     
    }
    
    // An odd trailing byte is treated as the high byte of a word whose low byte is zero.
    if(i > 0) {
      final long bs2 = (long) data[pos];
      sum += (bs2 << 8) & 0xFF00;

      if(0 < (sum & 0xFFFF0000)) {
        sum &= 0xFFFF;
        sum++; 
      }
    }

    // One's complement
    sum = (0xFFFFFFFF & (~sum)) & 0xFFFF;
    
    return (int) sum;
  }
}
