/*
 * Base for per-profile factories that build the ConnectionTask for a given VpnConnection.
 */
package unnamed;

public abstract class ConnectionFactory {
    public static final Object LOCK = new Object();
    private final String TAG = LogTags.getTag();

    public abstract ConnectionTask createConnection(VpnConnection vpnConnection);

    @Override
    public String toString() {
        return super.toString();
    }
}
