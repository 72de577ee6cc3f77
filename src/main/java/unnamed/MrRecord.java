/*
 * Holds a record whose data is one domain name in target, read and written through the reader's
 * and writer's domain-name methods.
 */
package unnamed;

import java.io.IOException;

public final class MrRecord extends DnsRecord {
    protected String target;

    public MrRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        this.target = reader.readDomainName();
    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        writer.writeDomainName(this.target);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
