/*
 * Holds a record whose data is a single domain name kept in target and passed through the
 * domain-name read and write methods.
 */
package unnamed;

import java.io.IOException;

public final class MgRecord extends DnsRecord {
    protected String target;

    public MgRecord() {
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
