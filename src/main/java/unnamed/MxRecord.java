/*
 * Holds an unsigned 16-bit preference followed by the exchange domain name; readData and writeData
 * keep that order because the fields are positional and carry no tags.
 */
package unnamed;

import java.io.IOException;

public final class MxRecord extends DnsRecord {
    protected String exchange;
    protected int preference;

    public MxRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        this.preference = reader.readUnsignedShort();
        this.exchange = reader.readDomainName();
    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        writer.writeUnsignedShort(this.preference);
        writer.writeDomainName(this.exchange);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
