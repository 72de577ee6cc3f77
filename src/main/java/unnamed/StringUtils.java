/*
 * Null-tolerant string helpers for joining, comparing, trimming, map lookup with an empty default,
 * number parsing with fallbacks, and upper-case hex encoding. Most of them treat null and empty
 * text alike and return "" or a given default instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class StringUtils {

    /**
     * Empty and null parts are skipped, and seed goes only between kept parts. For example join(",
     * ", "a", null, "", "b") gives "a, b". strArr itself must be non-null.
     */
    public static String join(CharSequence seed, CharSequence... strArr) {
        StringBuilder sb = new StringBuilder(100);
        CharSequence charSequence = "";
        for (CharSequence charSequence2 : strArr) {
            if (!TextUtils.isEmpty(charSequence2)) {
                sb.append(charSequence).append(charSequence2);
                charSequence = seed;
            }
        }
        return sb.toString();
    }

    public static boolean equals(CharSequence charSequence, CharSequence charSequence2) {
        // Null and empty count as equal; otherwise the String forms are compared case-sensitively.
        return nullToEmpty(charSequence).equals(nullToEmpty(charSequence2));
    }

    public static String nullToEmpty(CharSequence charSequence) {
        return charSequence == null ? "" : TextUtils.isEmpty(charSequence) ? "" : charSequence.toString();
    }

    public static String trimOrEmpty(CharSequence charSequence) {
        return TextUtils.isEmpty(charSequence) ? "" : charSequence.toString().trim();
    }

    public static String getOrEmpty(Map map, String key) {
        Object value = null;
        if (map != null) {
            value = map.get(key);
        }
        // A null map, missing key or null value gives ""; otherwise the value's toString is
        // trimmed.
        return value == null ? "" : nullToEmpty(value.toString()).trim();
    }

    /**
     * Returns r for null or empty text and for anything Integer.parseInt rejects, such as " 7"
     * with a leading space or "3000000000", which overflows int.
     */
    public static int parseIntOr(CharSequence charSequence, int r) {
        if (!TextUtils.isEmpty(charSequence)) {
            try {
                return Integer.parseInt(charSequence.toString());
            } catch (NumberFormatException ignored) {}
        }
        return r;
    }

    public static long parseLongOrZero(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            try {
                return Long.parseLong(charSequence.toString());
            } catch (NumberFormatException ignored) {}
        }
        return 0;
    }

    public static String toHex(byte[] bArr) {
        if (bArr == null) {
            return "";
        }
        byte[] bytes = new byte[bArr.length * 2];
        int i = 0;
        byte[] BYTE_TO_DIGITS = new byte[] {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        for (byte b : bArr) {
            // Writes the high nibble first, and masking with 15 keeps a negative byte's shifted
            // value in 0..15. For example 0xAB gives "AB".
            bytes[i++] = BYTE_TO_DIGITS[(b >> 4) & 15];
            bytes[i++] = BYTE_TO_DIGITS[b & 15];
        }
        return new String(bytes, AppContext.UTF_8);
    }
}
