/*
 * Holds two domain names followed by five unsigned 32-bit values stored as longs, read and written
 * in the same fixed order.
 */
package unnamed;

import java.io.IOException;

public final class SoaRecord extends DnsRecord {
    protected long refresh;
    protected long retry;
    protected long expire;
    protected String mname;
    protected String rname;
    protected long serial;
    /**
     * This field hides DnsRecord.ttl: init sets the inherited value while readData and writeData
     * use this one, so the two can differ.
     */
    protected long ttl;

    public SoaRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        this.mname = reader.readDomainName();
        this.rname = reader.readDomainName();
        this.serial = (long)reader.readUnsignedInt();
        this.refresh = (long)reader.readUnsignedInt();
        this.retry = (long)reader.readUnsignedInt();
        this.expire = (long)reader.readUnsignedInt();
        this.ttl = (long)reader.readUnsignedInt();
    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        writer.writeDomainName(this.mname);
        writer.writeDomainName(this.rname);
        writer.writeUnsignedInt(this.serial);
        writer.writeUnsignedInt(this.refresh);
        writer.writeUnsignedInt(this.retry);
        writer.writeUnsignedInt(this.expire);
        writer.writeUnsignedInt(this.ttl);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
