/*
 * Holds a record whose data is one domain name kept in target and passed through the domain-name
 * read and write methods.
 */
package unnamed;

import java.io.IOException;

public final class PtrRecord extends DnsRecord {
    protected String target;

    public PtrRecord() {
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
