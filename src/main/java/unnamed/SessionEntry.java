package unnamed;

/**
 * <p>Pairs a query ID with its session.</p>
 */
final class SessionEntry {

    /**
     * <p>Query ID the session is registered under.</p>
     */
    public final Integer queryId;
    /**
     * <p>Session registered under the query ID.</p>
     */
    public final DnsSession session;

    /**
     * A snapshot pair: removing the session from the table does not clear this entry.
     */
    public SessionEntry(Integer key, DnsSession session) {
        super();
        this.queryId = key;
        this.session = session;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
