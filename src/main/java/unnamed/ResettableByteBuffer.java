package unnamed;

import java.io.ByteArrayOutputStream;

public final class ResettableByteBuffer extends ByteArrayOutputStream {
    private final int initialCapacity;

    public ResettableByteBuffer() {
        this(32);
    }

    public ResettableByteBuffer(int size) {
        super(size);
        initialCapacity = size;
    }

    /**
     * Wraps the given array without copying; all of it counts as already written.
     */
    public ResettableByteBuffer(byte[] buffer) {
        super.buf = buffer;
        super.count = buf.length;
        initialCapacity = buf.length;
    }

    /**
     * The filled length of the internal buffer, which is not necessarily the length of the buffer.
     */
    public final int length() {
        return super.count;
    }

    /**
     * Gets the underlying byte buffer.
     */
    public final byte[] get() {
        // Returns the live internal array, which may be longer than length().
        return buf;
    }

    // ByteArrayOutputStream 的 reset 还包括了 设置 count =0
    @Override
    public final void reset() {
        super.reset();
        // Drops a grown buffer so one large write does not keep its memory.
        if (buf.length > initialCapacity) {
            buf = new byte[initialCapacity];
        }
    }
}
