/*
 * Splits a byte stream into fixed-size records, or joins records into one, and touches the stream
 * only in whole blocks of recordsPerBlock records. On the reading side, readRecord hands out
 * copies from blockBuffer and calls readBlock once currentRecord has passed the last record. On
 * the writing side, writeRecord fills blockBuffer and calls writeBlock only when the next record
 * finds the block full. That delay lets close() zero-fill and send the last, partial block.
 * currentRecord is the one piece of state both paths share, and a writer must be closed or its
 * final block never reaches the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves tar records to or from a stream a whole block at a time. Exactly one of inputStream and
 * outputStream is set, so an instance either reads or writes.
 */
final class TarRecordBuffer {

    final InputStream inputStream;
    final OutputStream outputStream;

    final int recordSize;
    final int recordsPerBlock;

    /**
     * One block; records are taken from it or put into it at currentRecord * recordSize.
     */
    final byte[] blockBuffer;

    /**
     * Index of the next record in blockBuffer. A reading buffer starts full, so the first
     * readRecord reads a block.
     */
    int currentRecord;

    public TarRecordBuffer(InputStream is, OutputStream os, int blockSize, int recordSize) {
        this.inputStream = is;
        this.outputStream = os;
        this.recordSize = recordSize;
        // For example, 8192-byte blocks of 512-byte records hold 16 records each.
        this.recordsPerBlock = blockSize / recordSize;
        // Integer division drops any remainder: a blockSize of 10000 with 512-byte records gives
        // 19 records in a 9728-byte buffer.
        this.blockBuffer = new byte[this.recordsPerBlock * recordSize];
        this.currentRecord = (is != null) ? this.recordsPerBlock : 0;
    }

    /**
     * Returns a copy of the next record, or null when the stream ended before it.
     */
    public final byte[] readRecord() throws IOException {
        if (this.inputStream == null) {
            throw new TarException("reading from an output buffer");
        }
        if (this.currentRecord >= this.recordsPerBlock) {
            if (!readBlock()) {
                return null;
            }
        }
        // Each record gets a fresh array, so the caller's copy stays intact after the next
        // readBlock overwrites blockBuffer.
        byte[] record = new byte[this.recordSize];
        System.arraycopy(this.blockBuffer, this.currentRecord * this.recordSize, record, 0, this.recordSize);
        this.currentRecord++;
        return record;
    }

    /**
     * Fills the block from the stream. A block cut short by the end of the stream is padded with
     * zeros, which read as end-of-archive records. False only when no byte was left.
     */
    private boolean readBlock() throws IOException {
        int offset = 0;
        // A read may return fewer bytes than asked, so reading goes on until the block is full or
        // the stream reports its end.
        while (offset < this.blockBuffer.length) {
            int count = this.inputStream.read(this.blockBuffer, offset, this.blockBuffer.length - offset);
            if (count < 0) {
                break;
            }
            offset += count;
        }
        if (offset == 0) {
            return false;
        }
        // Example with 8192-byte blocks of 512-byte records and 1000 bytes left: record 0 is full,
        // record 1 holds 488 bytes and then zeros, and records 2 to 15 are all zeros. The
        // following readBlock gets no byte, so readRecord returns null.
        for (int i = offset; i < this.blockBuffer.length; i++) {
            this.blockBuffer[i] = 0;
        }
        this.currentRecord = 0;
        return true;
    }

    public final void writeRecord(byte[] record) throws IOException {
        if (this.outputStream == null) {
            throw new TarException("writing to an input buffer");
        }
        // The record must be exactly recordSize bytes long; a shorter one is rejected, not padded.
        if (record.length != this.recordSize) {
            throw new TarException("record to write has length", record.length,
                    "which is not the record size of", this.recordSize);
        }
        // A full block goes out before the record is added.
        if (this.currentRecord >= this.recordsPerBlock) {
            writeBlock();
        }
        System.arraycopy(record, 0, this.blockBuffer, this.currentRecord * this.recordSize, this.recordSize);
        this.currentRecord++;
    }

    /**
     * Writes the whole block, so unused records at its end go out as they are, and starts a new
     * one.
     */
    final void writeBlock() throws IOException {
        if (this.outputStream == null) {
            throw new TarException("writing to an input buffer");
        }
        this.outputStream.write(this.blockBuffer, 0, this.blockBuffer.length);
        this.outputStream.flush();
        // Resetting currentRecord to 0 marks the block as empty again, so writeRecord fills it
        // from the start.
        this.currentRecord = 0;
    }

    /**
     * A writing buffer first sends its last block, zero-filled after the records written. Closing
     * also closes the stream.
     */
    public final void close() throws IOException {
        if (this.outputStream != null) {
            // A value of 0 means no record was written since the last writeBlock, so a writer that
            // never wrote sends no block. Example: after 16 records in a 16-record block, the
            // zero-fill starts at 8192, covers nothing, and the full block goes out.
            if (this.currentRecord > 0) {
                for (int i = this.currentRecord * this.recordSize; i < this.blockBuffer.length; i++) {
                    this.blockBuffer[i] = 0;
                }
                writeBlock();
            }
            this.outputStream.close();
        }
        else if (this.inputStream != null) {
            this.inputStream.close();
        }
    }
}
