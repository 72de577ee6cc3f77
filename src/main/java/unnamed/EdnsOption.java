/*
 * Holds one option as a numeric type and raw value bytes, and offers an IPv4 view of the value.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class EdnsOption {
    int type;
    byte[] value;

    public EdnsOption() {
        this.type = 0;
        this.value = null;
    }

    public EdnsOption(int type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Gives an address only when the value is a non-empty multiple of four bytes, and then uses
     * only the first four: 8 bytes use bytes 0 to 3, while 6 bytes give null.
     */
    public final InetAddress toAddress() {
        Object address = null;

        try {
            if (this.value != null && 0 < this.value.length && 4 <= this.value.length && 0 == this.value.length % 4) {
                address = InetAddress.getByAddress((String)null, new byte[]{this.value[0], this.value[1], this.value[2], this.value[3]});
            }
        } catch (UnknownHostException ignored) {
            ;
        }

        return (InetAddress)address;
    }

    @Override
    public final String toString() {
        return this.getClass().getName();
    }
}
