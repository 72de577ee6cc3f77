/*
 * Holds two domain names, mailbox then txtDomain, read and written in that fixed order because the
 * data is positional and carries no tags.
 */
package unnamed;

import java.io.IOException;

public final class RpRecord extends DnsRecord {
    protected String mailbox;
    protected String txtDomain;

    public RpRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        this.mailbox = reader.readDomainName();
        this.txtDomain = reader.readDomainName();
    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        writer.writeDomainName(this.mailbox);
        writer.writeDomainName(this.txtDomain);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
