/*
 * Holds two character strings, cpu then os, read with readString and written with writeString in
 * the same order, because the data carries no field tags.
 */
package unnamed;

import java.io.IOException;

public final class HinfoRecord extends DnsRecord {
    protected String cpu;
    protected String os;

    public HinfoRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
        this.cpu = reader.readString();
        this.os = reader.readString();
    }

    @Override
    protected final void writeData(DnsWriter writer) throws IOException {
        writer.writeString(this.cpu);
        writer.writeString(this.os);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
