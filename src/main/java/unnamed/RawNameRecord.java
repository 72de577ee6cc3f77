/*
 * Holds a record whose data is a single domain name in target, read with readDomainName and
 * written with writeDomainName.
 */
package unnamed;

import java.io.IOException;

public final class RawNameRecord extends DnsRecord {
    protected String target;

    public RawNameRecord() {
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
