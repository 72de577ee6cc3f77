/*
 * Holds a question's name, type and class; the value constructor also rejects hostnames that have
 * an over-long label.
 */
package unnamed;

import java.util.StringTokenizer;

public final class DnsQuestion {
    public String name;
    int type;
    int recordClass;

    public DnsQuestion() {
        this.name = null;
        this.type = 0;
        this.recordClass = 0;
    }

    public DnsQuestion(String hostname, int queryType, int recordClass) {
        this.name = hostname;
        this.type = queryType;
        this.recordClass = recordClass;
        validateHostname(hostname);
    }

    /**
     * Splits on dots and throws for any label longer than 63 characters, so a 64-character label
     * fails; StringTokenizer skips empty labels, so "a..b" passes. The fields are already set when
     * it throws.
     */
    private static void validateHostname(String hostname) {
        StringTokenizer s = new StringTokenizer(hostname, ".");

        while(s.hasMoreTokens()) {
            if (63 < s.nextToken().length()) {
                throw new IllegalArgumentException("Invalid hostname: " + hostname);
            }
        }

    }

    @Override
    public final String toString() {
        return this.name;
    }
}
