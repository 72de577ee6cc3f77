/*
 * Stands for a record with no data, so reading consumes nothing and writing emits nothing.
 */
package unnamed;

public final class EmptyRecord extends DnsRecord {
    public EmptyRecord() {
    }

    @Override
    protected final void readData(DnsReader reader) {
    }

    @Override
    protected final void writeData(DnsWriter writer) {
    }
}
