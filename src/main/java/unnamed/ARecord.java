/*
 * Reads and writes a record whose data is exactly four bytes, held as an IPv4 InetAddress built
 * from those bytes and written back from it.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public final class ARecord extends DnsRecord {
    public InetAddress address;

    public ARecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        try {
            // The bytes are read one at a time, so getByAddress always gets a valid IPv4 length
            // and any failure here comes from the reader.
            byte[] ipv4Address = new byte[4];

            for(int i = 0; i < 4; ++i) {
                ipv4Address[i] = (byte)reader.readUnsignedByte();
            }

            this.address = InetAddress.getByAddress(ipv4Address);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        // A null address is written as four zero bytes, so the data is four bytes long either way.
        byte[] addrBytes = this.address != null ? this.address.getAddress() : new byte[4];

        for(int i = 0; i < 4; ++i) {
            byte addrByte = addrBytes[i];
            writer.writeUnsignedByte(addrByte);
        }

    }

    @Override
    public final String toString() {
        return super.toString();
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
