/*
 * Reads an interface's hardware address bytes and renders them as text; failure and absence both
 * collapse to an empty string.
 */
package unnamed;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Formats the MAC address of a network interface.
 */
public final class HardwareAddress {

    /**
     * Returns the address as lower-case hex pairs joined by ':', or "" when the interface has none
     * or it cannot be read.
     */
    public static String format(final NetworkInterface networkInterface) {
        final byte[] address;
        try {
            address = networkInterface.getHardwareAddress();
        } catch (final SocketException e) {
            return "";
        }
        if (address == null) {
            return "";
        }
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < address.length; i++) {
            if (i > 0) {
                builder.append(':');
            }
            // Masking with 0xff makes a byte such as -1 print as ff, two digits each; the bytes
            // 0x0a and 0xff give "0a:ff".
            builder.append(String.format("%02x", address[i] & 0xff));
        }
        return builder.toString();
    }
}
