/*
 * Precomputes all 33 netmask strings when the class loads, indexed by prefix length.
 */
package unnamed;

/**
 * The contiguous IPv4 netmasks in dotted form, from /0 to /32.
 */
public final class IPv4Masks {
    public static final String[] VALID_MASKS = new String[33];

    static {
        for (int prefix = 0; prefix <= 32; prefix++) {
            // Prefix 24: 0xFFFFFFFF shifted left by 8 and cut to 32 bits is 0xFFFFFF00, printed as
            // 255.255.255.0.
            long mask = prefix == 0 ? 0L : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
            VALID_MASKS[prefix] = ((mask >> 24) & 0xFF) + "." + ((mask >> 16) & 0xFF) + "."
                    + ((mask >> 8) & 0xFF) + "." + (mask & 0xFF);
        }
    }
}
