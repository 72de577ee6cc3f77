/*
 * Compares the first bytes of the data with fixed PNG, JPEG and GIF signatures, in that order, and
 * returns the type of the first match.
 */
package unnamed;

/**
 * Recognises image data by its leading signature bytes.
 */
public final class MimeTypes {

    /**
     * Returns the mime type of a PNG, JPEG or GIF image, or null for anything else.
     */
    public static String getMimeType(byte[] data) {
        if (data == null) {
            return null;
        }
        if (startsWith(data, new int[] { 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A })) {
            return "image/png";
        }
        if (startsWith(data, new int[] { 0xFF, 0xD8, 0xFF })) {
            return "image/jpeg";
        }
        if (startsWith(data, new int[] { 'G', 'I', 'F', '8' })) {
            return "image/gif";
        }
        return null;
    }

    private static boolean startsWith(byte[] data, int[] signature) {
        // Data shorter than a signature can't match it; empty data matches none.
        if (data.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            // & 0xFF turns the signed byte into 0..255, so 0x89, which Java holds as -119,
            // compares equal.
            if ((data[i] & 0xFF) != signature[i]) {
                return false;
            }
        }
        return true;
    }
}
