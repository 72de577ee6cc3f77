/*
 * Validates the signature, sorts the chunk stream into three parts, inflates the joined image data
 * once and recompresses it with every strategy. It then rebuilds the file around the shortest
 * result or hands back the original.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.InflaterInputStream;

/**
 * Losslessly shrinks a PNG: the image data chunks are joined, inflated and deflated again at the
 * best level with each deflate strategy, and the smallest result replaces them. Every other chunk
 * is kept as it is. When nothing is smaller the image is returned unchanged.
 */
public final class ImageCompressor {
    private static final byte[] SIGNATURE = { (byte) 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A };
    private static final int[] STRATEGIES = { Deflater.DEFAULT_STRATEGY, Deflater.FILTERED, Deflater.HUFFMAN_ONLY };

    private final PngCompressor compressor = new PngCompressor();

    /**
     * Throws PngException when the source is not a PNG.
     */
    public final ByteStreamSource compress(ByteStreamSource source) throws IOException {
        final byte[] png = source.data;
        if (png.length < SIGNATURE.length) {
            throw new PngException("not a PNG image");
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (png[i] != SIGNATURE[i]) {
                throw new PngException("not a PNG image");
            }
        }

        // Chunks before the first IDAT, the joined IDAT data, and chunks after the last IDAT.
        final List before = new ArrayList();
        final List after = new ArrayList();
        final ByteArrayOutputStream idat = new ByteArrayOutputStream(png.length);
        // Starts after the signature; available() on the byte-array stream is the count of bytes
        // left, so the loop ends exactly at the end of the data.
        final DataInputStream in = new DataInputStream(new ByteArrayInputStream(png, SIGNATURE.length, png.length - SIGNATURE.length));
        boolean seenIdat = false;
        while (in.available() > 0) {
            // Each chunk is a big-endian length, a four-byte type, the data and a CRC; a truncated
            // chunk makes readFully throw EOFException.
            final int length = in.readInt();
            final byte[] type = new byte[4];
            in.readFully(type);
            final byte[] data = new byte[length];
            in.readFully(data);
            // Skips the four CRC bytes; writeChunk computes new ones.
            in.readInt();
            // Any other chunk met after the first IDAT goes to after, so it is written after the
            // single joined IDAT.
            if ("IDAT".equals(new String(type, "US-ASCII"))) {
                seenIdat = true;
                idat.write(data);
            } else {
                (seenIdat ? after : before).add(new Object[] { type, data });
            }
        }
        if (!seenIdat) {
            throw new PngException("no image data");
        }

        final ResettableByteBuffer raw = new ResettableByteBuffer();
        final InflaterInputStream inflater = new InflaterInputStream(new ByteArrayInputStream(idat.toByteArray()));
        final byte[] buffer = new byte[8192];
        int read;
        while ((read = inflater.read(buffer)) != -1) {
            raw.write(buffer, 0, read);
        }
        inflater.close();

        final List results = Collections.synchronizedList(new ArrayList());
        for (int strategy : STRATEGIES) {
            // run() is called directly, so the tasks run one after another on this thread and
            // finish before results is read.
            new CompressionTask(compressor, results, raw, strategy, Integer.valueOf(Deflater.BEST_COMPRESSION)).run();
        }
        // Starting from the original joined data means a candidate must be strictly shorter to
        // win; against 10,000 bytes, candidates of 9,800 and 10,200 pick 9,800.
        byte[] best = idat.toByteArray();
        for (Object result : results) {
            final byte[] candidate = (byte[]) result;
            if (candidate.length < best.length) {
                best = candidate;
            }
        }
        // When no candidate won, best is still the original, and the same source object is
        // returned.
        if (best.length >= idat.size()) {
            return source;
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream(png.length);
        final DataOutputStream dataOut = new DataOutputStream(out);
        dataOut.write(SIGNATURE);
        for (Object chunk : before) {
            writeChunk(dataOut, (byte[]) ((Object[]) chunk)[0], (byte[]) ((Object[]) chunk)[1]);
        }
        writeChunk(dataOut, "IDAT".getBytes("US-ASCII"), best);
        for (Object chunk : after) {
            writeChunk(dataOut, (byte[]) ((Object[]) chunk)[0], (byte[]) ((Object[]) chunk)[1]);
        }
        dataOut.flush();
        return new ByteStreamSource(out.toByteArray());
    }

    private static void writeChunk(DataOutputStream out, byte[] type, byte[] data) throws IOException {
        // The CRC covers the type and data but not the length, and the int cast keeps its low 32
        // bits.
        final CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(data);
        out.writeInt(data.length);
        out.write(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
