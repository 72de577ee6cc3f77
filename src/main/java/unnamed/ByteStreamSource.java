/*
 * Keeps an image as one byte array, filled either by draining a stream or from an array given by
 * package code, and writes it out whole.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bytes of one image, read fully from a stream.
 */
public final class ByteStreamSource {
    final byte[] data;

    /**
     * Reads the stream to its end; the stream is not closed.
     */
    public ByteStreamSource(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Each pass copies only the bytes read, which may be fewer than 8192, until -1 marks the
        // end.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        this.data = out.toByteArray();
    }

    ByteStreamSource(byte[] data) {
        this.data = data;
    }

    public final void writeTo(OutputStream out) throws IOException {
        out.write(data);
    }
}
