/*
 * Builds DNS wire-format bytes in memory: big-endian fixed-width integers, length-prefixed labels,
 * uncompressed domain names and whole resource records. Bytes already written can be patched
 * later, as writeChecksum does, at offsets taken from getOffset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

public final class DnsWriter extends ByteArrayOutputStream
{

  private boolean closed;
  private final DataOutputStream dataOut;

  public DnsWriter()
  {
    this.dataOut = new DataOutputStream(this);
  }

  public final void writeRecord(DnsRecord record) throws IOException
  {
    // Record data is written to a scratch writer first so its length is known before the header
    // that precedes it.
    DnsWriter encoder = new DnsWriter();
    try
    {
      record.writeData(encoder);

      int dataLength = encoder.count;
      this.writeDomainName(record.name);
      this.writeUnsignedShort(record.type);
      this.writeUnsignedShort(record.recordClass);
      this.writeUnsignedInt(record.ttl);
      this.writeUnsignedShort(dataLength);

      this.write(encoder.buf, 0, dataLength);
    }
    finally
    {
      encoder.close();
    }

  }

  public final void writeUnsignedShort(int number) throws IOException
  {
    this.dataOut.writeShort(number & 65535);
  }

  public final void writeUnsignedByte(int b) throws IOException
  {
    this.dataOut.writeByte((byte) (b & 255));
  }

  public final void writeDomainName(String domainName) throws IOException
  {
    if (domainName != null)
    {
      // Each dot-separated label is written length-prefixed and the name ends with a zero byte;
      // StringTokenizer drops empty labels, so a trailing dot adds nothing and null writes only
      // the zero byte.
      StringTokenizer tokenizer = new StringTokenizer(domainName, ".");
      while (tokenizer.hasMoreTokens())
      {
        String label = tokenizer.nextToken();
        this.writeString(label);
      }
    }

    this.writeUnsignedByte(0);
  }

  public final void writeUnsignedInt(long i) throws IOException
  {
    this.dataOut.writeInt((int) (i & 4294967295L));
  }

  @Override
  public final void close()
      throws IOException
  {
    if (!this.closed)
    {
      this.closed = true;
      // The flag is set first because closing the wrapper closes this stream again, and the nested
      // call then goes straight to super.close.
      this.dataOut.close();
    }
    super.close();
  }

  public final void writeChecksum(int offset, int initialValue, int endIndex)
  {
    // Checksums buf from index initialValue to endIndex and stores the 16-bit result high byte
    // first at offset; buf is patched directly, so those two bytes must already have been written.
    int checksum = PacketBytes.checksum(buf, initialValue, endIndex - initialValue);
    this.buf[offset] = (byte) (checksum >> 8 & 255);
    this.buf[offset + 1] = (byte) (checksum >> 0 & 255);
  }

  public final int getOffset()
  {
    return this.count;
  }

  public final void writeLengthPrefixed(byte[] bytes) throws IOException
  {
    if (bytes != null)
    {
      // The length takes a single byte, so only lengths up to 255 fit.
      this.writeUnsignedByte(bytes.length);
      this.writeRaw(bytes);
    }
    else
    {
      this.writeUnsignedByte(0);
    }
  }

  public final void writeRaw(byte[] bytes) throws IOException
  {
    if (bytes != null)
    {
      dataOut.write(bytes);
    }
  }

  public final void writeString(String string) throws IOException
  {
    if (string != null)
    {
      byte[] stringInBytes = string.getBytes(AppContext.UTF_8);
      // More than 63 UTF-8 bytes is refused, the DNS label limit.
      if (63 < stringInBytes.length)
      {
        throw new IOException("string too long");
      }
      this.writeLengthPrefixed(stringInBytes);
    }
    else
    {
      this.writeUnsignedByte(0);
    }
  }

}
