/*
 * Keeps a record's whole data both as raw bytes and as the UTF-8 text decoded from them.
 */
package unnamed;

import java.io.IOException;

public final class TextRecord extends DnsRecord {
    protected byte[] data;
    protected String text;

    public TextRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        try {
            // Takes every byte the reader still has, so this data has no length prefix; with no
            // bytes left, the text is empty.
            this.data = new byte[reader.available()];
            reader.read(this.data);
            this.text = new String(this.data, "utf-8");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        // Only text is written, not data, and with no length prefix; null text writes nothing.
        if (this.text != null) {
            writer.write(this.text.getBytes(AppContext.UTF_8));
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
