/*
 * Holds record data laid out as four address bytes, one protocol byte and a trailing byte block,
 * read and written in that order.
 */
package unnamed;

import java.io.IOException;

public final class GenericRecord extends DnsRecord {
    protected byte[] data;
    protected int protocol;
    protected final int[] address = new int[4];

    public GenericRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        try {
            for(int i = 0; i < this.address.length; ++i) {
                this.address[i] = reader.readUnsignedByte();
            }

            this.protocol = reader.readUnsignedByte();
            // Everything left in the reader after the first five bytes goes into data; if 10 bytes
            // remain at the start, 5 land here, and if exactly 5 remain, data is empty.
            this.data = new byte[reader.available()];
            reader.read(this.data);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        for(int i = 0; i < this.address.length; ++i) {
            writer.writeUnsignedByte(this.address[i]);
        }

        writer.writeUnsignedByte(this.protocol);
        writer.write(this.data);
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
