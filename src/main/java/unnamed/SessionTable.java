/*
 * Keeps pending DnsSession objects in AppConstants.settingsStore keyed by query ID, and every map
 * access locks that store, so TunReader, DnsReplyReader and the sweep can share it. TunReader adds
 * sessions, DnsReplyReader looks them up by reply ID, and the sweep walks a snapshot of old IDs.
 * SessionEntry pairs an ID with its session for callers.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Map;

/**
 * <p>Table of pending DNS sessions keyed by query ID.</p>
 */
public final class SessionTable {

    /**
     * <p>Registers a new session under a fresh query ID.</p>
     *
     * @param packet   is the parsed query packet
     * @param plainMsg is the DNS query message
     * @return the new entry
     * @see #findSession
     */
    protected static SessionEntry createSession(ResponseBuffer packet, DnsMessage plainMsg) {
        Integer queryId = DnsMessage.nextId();
        DnsSession session = new DnsSession(packet, plainMsg);
        synchronized (AppConstants.settingsStore) {
            AppConstants.settingsStore.put(queryId, session);
        }
        return new SessionEntry(queryId, session);
    }

    /**
     * Returns the next snapshot ID that is still in the store, or null when the snapshot is used
     * up. The lock is held only for each lookup, so sessions may be removed between calls.
     */
    protected static SessionEntry nextSession(SessionIterator iterator) {
        SessionEntry entry = null;
        //-- skips IDs whose sessions were removed meanwhile
        while (iterator.iterator.hasNext()) {
            Integer key = iterator.iterator.next();
            DnsSession session;
            synchronized (AppConstants.settingsStore) {
                session = AppConstants.settingsStore.get(key);
            }
            if (session != null) {
                entry = new SessionEntry(key, session);
                break;
            }
        }
        return entry;
    }

    protected static void removeSession(Integer queryId) {
        synchronized (AppConstants.settingsStore) {
            AppConstants.settingsStore.remove(queryId);
        }
    }

    /**
     * Boxes the reply's int ID for the lookup; returns null when no session is pending under it.
     */
    protected static SessionEntry findSession(int queryId) {
        SessionEntry entry = null;
        DnsSession session;
        Integer key = queryId;
        synchronized (AppConstants.settingsStore) {
            session = AppConstants.settingsStore.get(key);
        }
        if (session != null) {
            entry = new SessionEntry(key, session);
        }
        return entry;
    }

    /**
     * Copies, under the lock, the IDs of sessions created before timeThreshold, so the caller
     * iterates without holding the lock. With the sweep's threshold of now minus 4000 ms, a
     * session created 3 s ago is left out.
     */
    protected static SessionIterator collectExpired(long timeThreshold) {
        LinkedList<Integer> expired = new LinkedList<Integer>();
        synchronized (AppConstants.settingsStore) {
            for (Map.Entry<Integer, DnsSession> candidate : AppConstants.settingsStore.entrySet()) {
                final Integer key = candidate.getKey();
                DnsSession session = candidate.getValue();
                if (session.createdAt < timeThreshold) {
                    expired.add(key);
                }
            }
        }
        return new SessionIterator(expired);
    }
}
