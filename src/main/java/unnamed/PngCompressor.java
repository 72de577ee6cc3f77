/*
 * Compresses a buffer's filled bytes with a Deflater set to the chosen strategy and level and
 * returns the zlib-wrapped result. Logger writes formatted error lines under the class's simple
 * name.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Deflates PNG image data; each CompressionTask tries one deflate strategy.
 */
final class PngCompressor {
    final Logger logger = new Logger();

    /**
     * Deflates the filled bytes of the buffer with the given strategy at the given level.
     */
    static byte[] compressSegment(PngCompressor compressor, ResettableByteBuffer data, int strategy, Integer level) throws IOException {
        // level is unboxed here, so a null level throws NullPointerException.
        Deflater deflater = new Deflater(level);
        deflater.setStrategy(strategy);
        // The input length is only the starting capacity; the output grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length());
        DeflaterOutputStream stream = new DeflaterOutputStream(out, deflater);
        try {
            stream.write(data.get(), 0, data.length());
            // close finishes the deflate stream and flushes its last bytes into out; without it
            // the result would be cut short.
            stream.close();
        } finally {
            // end frees the Deflater's native memory even when writing fails, since
            // DeflaterOutputStream does not end a Deflater that is passed to it.
            deflater.end();
        }
        return out.toByteArray();
    }

    static final class Logger {
        private static final String TAG = PngCompressor.class.getSimpleName();

        void error(String format, Object... args) {
            Log.e(TAG, String.format(format, args));
        }
    }
}
