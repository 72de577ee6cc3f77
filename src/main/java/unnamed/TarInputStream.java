/*
 * Streams tar entries from the records that TarRecordBuffer yields. getNextEntry first drains what
 * is left of the current entry, then reads one header record and sets entryBytesLeft from the
 * entry's size. read and skip pull data records through nextDataRecord, which trims each record to
 * the bytes still owed, so padding never reaches the caller. An all-zero header or the end of the
 * records sets atEnd, after which getNextEntry keeps returning null. Before the first
 * getNextEntry, read returns -1.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a tar stream entry by entry. After getNextEntry, read gives that entry's data and then -1;
 * data left unread is skipped by the next getNextEntry.
 */
final class TarInputStream extends FilterInputStream {

    private final TarRecordBuffer recordIn;

    /**
     * Set once an end-of-archive record or the end of the stream is reached.
     */
    private boolean atEnd;

    /**
     * Bytes of the current entry not yet taken from the records.
     */
    private long entryBytesLeft;

    /**
     * Entry data of the last record read, from recordPos up to recordEnd; the padding after the
     * entry's last byte is not part of it.
     */
    private byte[] record;
    private int recordPos;
    private int recordEnd;

    private final byte[] singleByte = new byte[1];

    public TarInputStream(InputStream is, int blockSize, int recordSize) {
        super(is);
        this.recordIn = new TarRecordBuffer(is, null, blockSize, recordSize);
    }

    public final void close() throws IOException {
        this.recordIn.close();
    }

    /**
     * Returns null at the end of the archive.
     */
    public final TarEntry getNextEntry() throws IOException {
        // The rest of the current entry, padding included, is skipped record by record.
        while (this.entryBytesLeft > 0) {
            nextDataRecord();
        }
        // With the window empty, the first read after this call pulls the new entry's first data
        // record.
        this.recordPos = 0;
        this.recordEnd = 0;

        if (this.atEnd) {
            return null;
        }

        byte[] header = this.recordIn.readRecord();
        // If the records run out where a header is expected, the archive ends quietly, unlike an
        // end inside an entry's data, which throws.
        if (header == null || isZeroRecord(header)) {
            this.atEnd = true;
            return null;
        }

        TarEntry entry = new TarEntry(header);
        // A size of 0 makes read return -1 at once, and the next call reads the following header
        // directly.
        this.entryBytesLeft = entry.size;
        return entry;
    }

    // a header record of all zeros marks the end of the archive
    private static boolean isZeroRecord(byte[] header) {
        for (byte b : header) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Takes the next record of the current entry's data; a stream that ends inside an entry is an
     * error.
     */
    private void nextDataRecord() throws IOException {
        byte[] next = this.recordIn.readRecord();
        if (next == null) {
            this.atEnd = true;
            throw new TarException("archive ends", this.entryBytesLeft, "bytes before the end of the entry");
        }
        this.record = next;
        this.recordPos = 0;
        // Example: for an entry of 1000 bytes with 512-byte records, the first window is 0..512
        // with 488 left. The second window is 0..488 with 0 left, and that record's last 24 bytes
        // are padding that is never returned.
        this.recordEnd = (int) Math.min(next.length, this.entryBytesLeft);
        this.entryBytesLeft -= this.recordEnd;
    }

    @Override
    public final int read() throws IOException {
        int count = read(this.singleByte, 0, 1);
        // Masking gives 0..255, so a data byte 0xFF returns 255 rather than -1, which callers
        // would read as the end of the entry.
        return (count < 0) ? -1 : (this.singleByte[0] & 0xff);
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override
    public final int read(byte[] bytes, int offset, int length) throws IOException {
        // Each call copies from one record at most, so it can return fewer bytes than length, and
        // callers must loop.
        if (this.recordPos >= this.recordEnd) {
            if (this.entryBytesLeft <= 0) {
                return -1;
            }
            nextDataRecord();
        }
        // A length of 0 returns 0 while the entry still has data.
        int count = Math.min(length, this.recordEnd - this.recordPos);
        System.arraycopy(this.record, this.recordPos, bytes, offset, count);
        this.recordPos += count;
        return count;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        while (skipped < n) {
            if (this.recordPos >= this.recordEnd) {
                if (this.entryBytesLeft <= 0) {
                    break;
                }
                nextDataRecord();
            }
            // Skipping only moves the window, so whole records are still read in from the record
            // buffer.
            int count = (int) Math.min(n - skipped, this.recordEnd - this.recordPos);
            this.recordPos += count;
            skipped += count;
        }
        return skipped;
    }

    @Override
    public final int available() throws IOException {
        // Counts only what remains in the current record, so it can be 0 between records while the
        // entry still has data.
        return this.recordEnd - this.recordPos;
    }
}
