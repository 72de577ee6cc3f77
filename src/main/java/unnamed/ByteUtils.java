/*
 * Static helpers over byte arrays: a prefix test, a concatenation that skips null parts, and a
 * strict UTF-8 validity check. AesCipher uses concat to repeat short key and salt arrays until
 * they are long enough.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class ByteUtils {

    /**
     * Preconditions, if binary array starts with prefix.
     *
     * @param bytes
     *            Binary array to be checked.
     * @param startBytes
     *            Prefix expected at the beginning of {@code bytes}.
     * @return {@code true}, if {@code bytes} starts with {@code startBytes}. Returns {@code false} otherwise, or, if at least one argument is {@code null},
     *         or, {@code startBytes} is longer than {@code bytes}.
     */
    public static boolean startsWith(byte[] bytes, byte[] startBytes) {
        if (bytes == null || startBytes == null) {
            return false;
        }
        if (startBytes.length > bytes.length) {
            return false;
        }
        // An empty prefix skips the loop, so it matches any non-null array.
        for (int i = 0; i < startBytes.length; i++) {
            if (bytes[i] != startBytes[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Concatenates the given byte arrays into a new one. {@code null} arrays are skipped.
     *
     * @param arrays
     *            Arrays to be joined.
     * @return New binary array. Order is preserved.
     */
    public static byte[] concat(byte[]... arrays) {
        // Works in two passes: the first sums the lengths so the result is allocated once, and the
        // second copies each array in argument order. For example concat(a, null, b) with lengths
        // 3 and 2 gives a 5-byte array, and a call with no arrays gives an empty one.
        int length = 0;
        for (int i = 0; i < arrays.length; i++) {
            byte[] array = arrays[i];
            if (array != null) {
                length += array.length;
            }
        }
        int pos = 0;
        byte[] result = new byte[length];
        for (int i = 0; i < arrays.length; i++) {
            byte[] array = arrays[i];
            if (array != null) {
                System.arraycopy(array, 0, result, pos, array.length);
                pos += array.length;
            }
        }
        return result;
    }

    /**
     * Preconditions, if byte array can be decoded as UTF-8.
     *
     * @param bytes
     *            Input byte array.
     * @return {@code true} if {@code bytes} is valid UTF-8 string. Returns {@code false} otherwise.
     */
    public static boolean isUtf8(byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        // A fresh decoder from newDecoder reports malformed input by throwing, which is what turns
        // invalid sequences into false; String's decoding constructor would replace them silently
        // instead.
        CharsetDecoder utf8Decoder = AppContext.UTF_8.newDecoder();
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        try {
            utf8Decoder.decode(buf);
            return true;
        }
        catch (CharacterCodingException cce) {
            return false;
        }
    }

}
