/*
 * Models a DNS message as a query id, a flags word and four lists: questions, answers, authorities
 * and additionals. The byte constructor reads a 12-byte header of six unsigned shorts, then each
 * section in that order, and leaves record decoding to DnsReader.readRecord. toBytes writes the
 * same layout back through DnsWriter under a caller-supplied id. getQueryName and filterSiteLocal
 * then inspect a built message.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class DnsMessage {
    /**
     * Built once at class load by SecureDnsUtil.createDefaultRecords; being static, the same two
     * records are shared by every caller.
     */
    public static final SecureDnsRecord[] defaultRecords = SecureDnsUtil.createDefaultRecords();
    private int queryId = 0;
    int flags = FlagBits.SIZE_LIMIT;
    public final ArrayList<DnsRecord> answers = new ArrayList<DnsRecord>(4);
    public final ArrayList<DnsRecord> additionals = new ArrayList<DnsRecord>();
    public final ArrayList questions = new ArrayList(1);
    private final ArrayList authorities = new ArrayList();

    public DnsMessage() {
    }

    /**
     * Copies the list contents but not the elements, so both messages share the same record and
     * question objects.
     */
    public DnsMessage(DnsMessage other) {
        this.queryId = other.queryId;
        this.flags = other.flags;
        this.answers.addAll(other.answers);
        this.additionals.addAll(other.additionals);
        this.questions.addAll(other.questions);
        this.authorities.addAll(other.authorities);
    }

    /**
     * Masks the value to 16 bits and retries on zero, so the result lies in 1 to 65535; for
     * example 0x10000 masks to 0 and is redrawn, while 0x10005 gives 5.
     */
    public static int nextId() {
        int id;
        do {
            id = AppContext.app.getNextId() & '\uffff';
        } while(id == 0);

        return id;
    }

    public DnsMessage(String hostname, int type, int recordClass) {
        this.questions.add(new DnsQuestion(hostname, type, recordClass));
    }

    public DnsMessage(byte[] messageData, int length) throws IOException {
        this();

        try {
            DnsReader reader = new DnsReader(messageData, 0, length);
            // Resets the defaults from this(), so a failure before the header is read leaves flags
            // at 0, and the EOF check below sees that value.
            this.queryId = 0;
            this.flags = 0;
            this.questions.clear();
            this.answers.clear();
            this.authorities.clear();
            this.additionals.clear();

            try {
                this.queryId = reader.readUnsignedShort();
                this.flags = reader.readUnsignedShort();
                int questionCount = reader.readUnsignedShort();
                int answerCount = reader.readUnsignedShort();
                int authorityCount = reader.readUnsignedShort();
                int additionalCount = reader.readUnsignedShort();

                DnsQuestion question;
                while(questionCount-- > 0) {
                    question = new DnsQuestion();
                    question.name = reader.readDomainName();
                    question.type = reader.readUnsignedShort();
                    question.recordClass = reader.readUnsignedShort();
                    this.questions.add(question);
                }

                // Records for which readRecord returns null are dropped, so a list can hold fewer
                // entries than its header count, and toBytes then writes the smaller count.
                DnsRecord record;
                while(answerCount-- > 0) {
                    record = reader.readRecord(this);
                    if (record != null) {
                        this.answers.add(record);
                    }
                }

                while(authorityCount-- > 0) {
                    record = reader.readRecord(this);
                    if (record != null) {
                        this.authorities.add(record);
                    }
                }

                while(additionalCount-- > 0) {
                    record = reader.readRecord(this);
                    if (record != null) {
                        this.additionals.add(record);
                    }
                }
            } catch (Exception ex) {
                // running out of data is tolerated only when the flag check passes
                if (!(ex instanceof EOFException) || FlagBits.bitAt9(this.flags) == 0) {
                    throw ex;
                }
            }

            // After a tolerated EOF the sections keep only the entries read in full before the
            // data ran out, and the reader is still closed.
            reader.close();
        } catch (Throwable t) {
            // Rethrows checked exceptions unchanged.
            throw sneakyThrow(t);
        }

    }

    /**
     * Writes the given id instead of the stored one and takes each count from the current list
     * size; the finally block closes the writer even when a write fails.
     */
    public final byte[] toBytes(int queryId) throws IOException {
        DnsWriter writer = new DnsWriter();

        try {
            Iterator iterator;

            writer.writeUnsignedShort(queryId);
            writer.writeUnsignedShort(this.flags);
            writer.writeUnsignedShort(this.questions.size());
            writer.writeUnsignedShort(this.answers.size());
            writer.writeUnsignedShort(this.authorities.size());
            writer.writeUnsignedShort(this.additionals.size());

            DnsQuestion question;
            for(iterator = this.questions.iterator(); iterator.hasNext(); writer.writeUnsignedShort(question.recordClass)) {
                question = (DnsQuestion)iterator.next();
                writer.writeDomainName(question.name);
                writer.writeUnsignedShort(question.type);
            }

            DnsRecord dnsRecord;
            for(iterator = this.answers.iterator(); iterator.hasNext(); writer.writeRecord(dnsRecord)) {
                dnsRecord = (DnsRecord)iterator.next();
            }

            for(iterator = this.authorities.iterator(); iterator.hasNext(); writer.writeRecord(dnsRecord)) {
                dnsRecord = (DnsRecord)iterator.next();
            }

            for(iterator = this.additionals.iterator(); iterator.hasNext(); writer.writeRecord(dnsRecord)) {
                dnsRecord = (DnsRecord)iterator.next();
            }

            return writer.toByteArray();
        } finally {
            writer.close();
        }
    }

    public final String getQueryName() {
        return this.questions.isEmpty() ? "" : StringUtils.trimOrEmpty(((DnsQuestion)this.questions.get(0)).name).toLowerCase();
    }

    public final Boolean filterSiteLocal() {
        ArrayList records = new ArrayList();
        Iterator iterator = this.answers.iterator();
        Boolean result = null;

        while(iterator.hasNext()) {
            DnsRecord record = (DnsRecord)iterator.next();
            if (!(record instanceof ARecord)) {
                continue;
            }

            records.add(record);
            ARecord aRecord = (ARecord)record;
            if (aRecord.address != null && aRecord.address.isSiteLocalAddress()) {
                result = Boolean.FALSE;
                break;
            }
        }

        this.additionals.removeAll(records);
        return result;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.queryId);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
