/*
 * Base for the record classes: it keeps the name, type, class and ttl set through init, while each
 * subclass reads and writes only its own data section in readData and writeData.
 */
package unnamed;

import java.io.IOException;

public abstract class DnsRecord {
    protected String name;
    protected int type;
    protected int recordClass;
    protected long ttl;

    public DnsRecord() {
    }

    protected abstract void readData(DnsReader dnsReader);

    protected abstract void writeData(DnsWriter dnsWriter) throws IOException;

    public final void init(String name, int type, int recordClass, long ttl) {
        this.name = name;
        this.type = type;
        this.recordClass = recordClass;
        this.ttl = ttl;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
