package unnamed;

import java.util.LinkedHashMap;

/**
 * <p>Map of query IDs to pending DNS sessions.</p>
 */
public final class SessionMap extends LinkedHashMap<Integer, DnsSession> {

}
