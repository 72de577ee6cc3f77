/*
 * Holds a record whose data is a single domain name kept in target, decoded by readDomainName and
 * encoded by writeDomainName.
 */
package unnamed;

import java.io.IOException;

public final class DnameRecord extends DnsRecord {
    protected String target;

    public DnameRecord() {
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
