/*
 * Holds a record whose data is one domain name in target, decoded with readDomainName and encoded
 * with writeDomainName.
 */
package unnamed;

import java.io.IOException;

public final class MbRecord extends DnsRecord {
    protected String target;

    public MbRecord() {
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
