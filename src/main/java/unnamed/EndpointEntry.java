/*
 * Value type for a host and user endpoint pair, with display fields. Ordering, equality and hash
 * use only the host, trimmed and lower-cased, and the user, with null read as empty. Display name
 * and comment therefore never affect ordering or identity.
 */
package unnamed;

import android.text.TextUtils;

public final class EndpointEntry implements Comparable<Object> {
    /**
     * Instance data
     */
    public String host;
    public String user;
    public String displayName;
    public String comment;

    private int compareEndpoints(EndpointEntry id) {
        String normHost1 = normalizeHost(host);
        String normHost2 = normalizeHost(id.host);
        // The host decides first and the user breaks ties, e.g. host " Example.COM " with user "a"
        // equals host "example.com" with user "a".
        int cmp = normHost1.compareTo(normHost2);
        if (cmp == 0) {
            String user1 = nullToEmpty(user);
            String user2 = nullToEmpty(id.user);
            cmp = user1.compareTo(user2);
        }
        return cmp;
    }

    public static String normalizeHost(String host) {
        return StringUtils.nullToEmpty(host).trim().toLowerCase();
    }

    public static String nullToEmpty(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public EndpointEntry() {
        clear();
    }

    public EndpointEntry(String host, String user) {
        clear();
        this.host = host;
        this.user = user;
    }

    public final void clear() {
        host = "";
        user = "";
        displayName = "";
        comment = "";
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException when the argument is not an EndpointEntry.
        int compareResult = compareEndpoints((EndpointEntry) obj);
        return compareResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EndpointEntry) {
            return compareEndpoints((EndpointEntry) obj) == 0;
        }
        return this == obj;
    }

    @Override
    public final int hashCode() {
        // Built from the same normalized fields as compareEndpoints, so entries whose hosts differ
        // only by case or spacing share a hash.
        return 31 * normalizeHost(host).hashCode() + nullToEmpty(user).hashCode();
    }

    public final boolean isEmpty() {
        return TextUtils.isEmpty(host) || "".equalsIgnoreCase(host);
    }
}
