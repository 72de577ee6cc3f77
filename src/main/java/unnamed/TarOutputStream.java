/*
 * Collects written bytes into fixed-size records and passes them to a TarRecordBuffer, which
 * writes them to the wrapped stream in blocks. Bytes that do not fill a record wait in pending.
 * Once pending plus new bytes reach a record, the record is assembled and written, and any further
 * whole records are copied straight into the block buffer. close pads a partial record with zeros,
 * writes one all-zero record and closes the record buffer. Every write is first checked against
 * size.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class TarOutputStream extends FilterOutputStream {

    private long size;
    /**
     * Advances only when a full record leaves, by the record length, so bytes still in pending are
     * not yet counted against size.
     */
    private long bytesWritten;

    private int pendingCount;

    private final byte[] singleByte = new byte[1];

    private final TarRecordBuffer recordOut;

    private final byte[] pending;
    private final byte[] record;

    public TarOutputStream(OutputStream os, int blocks, int recordSize) {
        super(os);
        this.recordOut = new TarRecordBuffer(null, os, blocks, recordSize);
        this.pending = new byte[recordSize];
        this.record = new byte[recordSize];
    }

    /**
     * Zeros the rest of a partial record so it is written at full size; 100 pending bytes become a
     * 512-byte record with 412 zeros.
     */
    public final void close() throws IOException {
        if (this.pendingCount > 0) {
            for (int i = this.pendingCount; i < this.pending.length; i++) {
                this.pending[i] = 0;
            }
            this.recordOut.writeRecord(this.pending);
            this.pendingCount = 0;
        }
        for (int i = 0; i < this.record.length; i++) {
            this.record[i] = 0;
        }
        // One record of zeros follows the data.
        this.recordOut.writeRecord(this.record);
        this.recordOut.close();
    }

    @SuppressWarnings("unused")
    public final void write(int b) throws IOException {
        singleByte[0] = (byte) b;
        write(singleByte, 0, 1);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int fillSize;

        if (((this.bytesWritten + length) > this.size)) {
            throw new TarException(
                    "request to write", length, "bytes",
                    "exceeds size in header of",
                    this.size, "bytes");
        }

        if (this.pendingCount > 0) {
            // Uses >= so that exactly filling the record flushes it. With records of 512,
            // pendingCount 500 and length 20, fillSize 12 completes the record and the remaining 8
            // bytes go to pending in the loop below.
            if (this.pendingCount + length >= this.record.length) {
                fillSize = this.record.length - this.pendingCount;
                System.arraycopy(this.pending, 0, this.record, 0, this.pendingCount);
                System.arraycopy(bytes, offset, this.record, this.pendingCount, fillSize);
                this.recordOut.writeRecord(this.record);
                this.bytesWritten += this.record.length;
                length -= fillSize;
                offset += fillSize;
                this.pendingCount = 0;
            } else {
                // The bytes fit with room to spare, so everything goes to pending and the loop
                // below does nothing.
                System.arraycopy(bytes, offset, this.pending, this.pendingCount, length);
                this.pendingCount += length;
                length = 0;
            }
        }

        do {
            if (length <= 0) {
                break;
            }
            if (length < this.record.length) {
                // pendingCount is always 0 when this copy runs, since the step above either
                // flushed pending or used up length.
                System.arraycopy(bytes, offset, this.pending, this.pendingCount, length);
                this.pendingCount += length;
                break;
            }
            // copy one whole record straight into the block buffer
            TarRecordBuffer buffer = this.recordOut;
            if (buffer.outputStream == null) {
                throw new TarException("writing to an input buffer");
            }
            if (bytes.length < buffer.recordSize + offset) {
                throw new TarException("record has length", bytes.length, "with offset", offset,
                        "which is less than the record size of", buffer.recordSize);
            }
            // Once all recordsPerBlock slots hold records, the block is written before the next
            // record is copied into slot currentRecord.
            if (buffer.recordsPerBlock <= buffer.currentRecord) {
                buffer.writeBlock();
            }
            System.arraycopy(bytes, offset, buffer.blockBuffer, buffer.currentRecord * buffer.recordSize, buffer.recordSize);
            buffer.currentRecord++;
            this.bytesWritten += this.record.length;
            offset += this.record.length;
            length -= this.record.length;
        } while (true);
    }
}
