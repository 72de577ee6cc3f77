package unnamed;

import java.util.ArrayDeque;

// Extends ArrayDeque<VpnConnection>
public final class PendingQueue extends ArrayDeque<VpnConnection> {
}
