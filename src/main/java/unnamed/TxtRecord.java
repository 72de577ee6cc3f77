/*
 * Stores record data as a list of byte strings, each written with a length prefix.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class TxtRecord extends DnsRecord {
    public final ArrayList strings = new ArrayList();

    public TxtRecord() {
    }

    @Override
    protected void readData(DnsReader reader) {
        byte[] b;
        // Stops at null or at the first empty string, and appends to strings without clearing it
        // first.
        while((b = reader.readBytes()) != null && 0 < b.length) {
            this.strings.add(b);
        }

    }

    @Override
    protected void writeData(DnsWriter writer) throws IOException {
        Iterator iterator = this.strings.iterator();

        while(iterator.hasNext()) {
            byte[] b = (byte[])iterator.next();
            // Null and empty entries are skipped, because readData stops at the first empty string
            // and would lose any entries after it.
            if (b != null && 0 < b.length) {
                writer.writeLengthPrefixed(b);
            }
        }

        // This call with null is made after the entries every time, even when strings is empty.
        writer.writeLengthPrefixed((byte[])null);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
