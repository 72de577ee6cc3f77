/*
 * Parses DNS wire-format data from a byte array. readRecord reads one resource record's header,
 * gives a slice bounded to its data to a DnsRecord chosen by type, and steps past the data. Every
 * reader made here shares one backing buffer and uses absolute offsets into it, so slices and
 * compression-pointer readers can reach the whole message. Reads go through the DataInputStream
 * field, which advances this stream's pos, and checked IOExceptions are rethrown undeclared.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads DNS wire-format data.
 */
public final class DnsReader extends ByteArrayInputStream 
{
  private static final byte[] EMPTY = new byte[0];
  private boolean closed;
  public final DataInputStream data;

  /**
   * View of the next limit bytes from source's current position, sharing its buffer.
   */
  private DnsReader(DnsReader source, int limit) {
    super(source.buf, source.pos, limit);
    this.data = new DataInputStream(this);
  }

  /**
   * Reader starting at an absolute offset in source's buffer, used to follow compression pointers.
   */
  private DnsReader(DnsReader source, int offset, int limit) {
    super(source.buf, offset, limit);
    this.data = new DataInputStream(this);
  }

  public DnsReader(byte[] source, int offset, int length) {
    super(source, offset, length);

    this.data = new DataInputStream(this);
  }

  private boolean isAtEnd() {
    return this.count <= this.pos;
  }

  /** Reads a single DNS resource record. */
  public final DnsRecord readRecord(DnsMessage parentMessage) {
    String recordName = this.readDomainName();
    int recordType = this.readUnsignedShort();
    int recordClass = this.readUnsignedShort();
    long recordTtl = this.readUnsignedInt();
    int dataLength = this.readUnsignedShort();

    // The slice covers only this record's data, and skip moves this reader past that data up
    // front, so the next record starts at the right place even when an unlisted type makes the
    // method return null.
    DnsReader slice = new DnsReader(this, dataLength);
    DnsRecord parsedRecord;
    try {
      this.skip(dataLength);
      // Delegate record parsing based on type
      switch(recordType) {
        case 1: parsedRecord = new ARecord(); break;
        case 2: parsedRecord = new NsRecord(); break;
        case 3: parsedRecord = new PtrRecord(); break;
        case 4: parsedRecord = new DnameRecord(); break;
        case 5: parsedRecord = new CnameRecord(); break;
        case 6: parsedRecord = new SoaRecord(); break;
        case 7: parsedRecord = new MgRecord(); break;
        case 8: parsedRecord = new MrRecord(); break;
        case 9: parsedRecord = new MbRecord(); break;
        case 10: parsedRecord = new TextRecord(); break;
        case 11: parsedRecord = new GenericRecord(); break;
        case 12: parsedRecord = new RawNameRecord(); break;
        case 13: parsedRecord = new HinfoRecord(); break;
        case 14: parsedRecord = new RpRecord(); break;
        case 15: parsedRecord = new MxRecord(); break;
        case 16: {
          // Names matched by SecureDnsUtil get a dedicated record type
          if (SecureDnsUtil.isSecureDnsHostname(recordName)) {
            boolean enforcePolicy = FlagBits.bitAt15(parentMessage.flags) != 0;
            parsedRecord = new SecureDnsRecord(enforcePolicy);
          } else {
            parsedRecord = new TxtRecord();
          }
          break;
        }
        case 28: parsedRecord = new EmptyRecord(); break;
        default: parsedRecord = null; break;
      }

      if (parsedRecord == null) {
        return null;
      } else {
        parsedRecord.init(recordName, recordType, recordClass, recordTtl);
        parsedRecord.readData(slice);
      }
    } finally {
      slice.close();
    }
    return parsedRecord;
  }

  @Override
  public final void close() {
    try {
      if (!this.closed) {
        // The flag is set first because closing the DataInputStream closes this stream again; that
        // nested call then skips this block and only runs super.close.
        this.closed = true;
        this.data.close();
      }
      super.close();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final int peekUnsignedShort() {
    if (this.isAtEnd()) {
      return 0;
    }
    else {
      // Combines the next two bytes big-endian without moving pos; the masks undo sign extension,
      // e.g. bytes 0xC0, 0x0C give 0xC00C, not a negative value.
      return (this.buf[this.pos] << 8 & '\uff00' | this.buf[this.pos + 1] & 255);
    }
  }

  public final int readUnsignedByte() {
    try {
      return this.data.readUnsignedByte() & 255;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final int readUnsignedShort() {
    try {
      return this.data.readUnsignedShort() & '\uffff';
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final long readUnsignedInt() {
    try {
      // Masking widens the signed int, e.g. bytes FF FF FF FF read as -1 become 4294967295.
      return (long)this.data.readInt() & 4294967295L;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final byte[] readBytes() {
    try {
      byte[] bytes;
      // Format is a length byte followed by that many bytes; at end of data or for length zero the
      // shared empty array is returned, and readFully throws EOFException if fewer bytes remain.
      if (this.isAtEnd()) {
        bytes = EMPTY;
      } else {
        int length = this.readUnsignedByte();
        if (length == 0) {
          bytes = EMPTY;
        } else {
          bytes = new byte[length];
          this.data.readFully(bytes);
        }
      }
      return bytes;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /** Parses a DNS domain name, handling recursion and compression pointers. */
  public final String readDomainName() {
    // The name's start position is the limit, so any compression pointer must point strictly
    // before this name.
    return this.readDomainName(this.pos);
  }

  /** Parses a domain name whose compression pointers must point before {@code limit}. */
  private String readDomainName(int limit) {
    try {
      String label;
      if (isAtEnd()) {
        label = "";
      } else {
        int pos = this.pos;
        // Keeps the top two bits: 00 marks a length-prefixed label, 11 (as a byte, -64) a pointer,
        // and the other patterns are rejected.
        byte typeFlag = (byte) (this.buf[pos] & -64);
        if (typeFlag == 0) {
          // Labels are joined with dots until the zero-length terminator, e.g. 1 a 2 bc 0 gives
          // a.bc; the recursion keeps the same limit.
          label = this.readString();
          if (!TextUtils.isEmpty(label)) {
            String rest = this.readDomainName(limit);
            if (!TextUtils.isEmpty(rest)) {
              label = label + "." + rest;
            }
          }
        } else if (typeFlag == -64) {
          // The low 14 bits are an absolute offset, e.g. C0 0C gives 12; the nested reader takes
          // that offset as its new limit, so each hop must go strictly backwards and the chain
          // always ends.
          int offset = this.readUnsignedShort() & 16383;
          if (offset >= limit) {
            throw new IOException("Invalid compression offset");
          }
          DnsReader reader = new DnsReader(this, offset, this.buf.length - offset);
          try {
            label = reader.readDomainName(offset);
          } finally {
            reader.close();
          }
        } else {
          throw new IOException("Invalid compression offset");
        }
      }
      return label;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public final String readString() {
    try {
      byte[] bytes = this.readBytes();
      return bytes == null ? "" : new String(bytes, "utf-8");
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception escape; callers write throw rethrow(e) only to
    // satisfy the compiler, since it never returns.
    throw (T) thrown;
  }
}
