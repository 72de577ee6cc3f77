/*
 * ConnectionTask keeps one of these values in its state field, from IDLE (1) to DISCONNECTED (7);
 * the private constructor blocks instances.
 */
package unnamed;

// Connection states stored as int constants.
public final class ConnectionState {
    public static final int IDLE = 1;
    public static final int STARTING = 2;
    public static final int TUNNEL_READY = 3;
    public static final int CONNECTED = 4;
    public static final int ERROR = 5;
    public static final int EXITING = 6;
    public static final int DISCONNECTED = 7;
    private static final int[] ALL_STATES = new int[]{IDLE, STARTING, TUNNEL_READY, CONNECTED, ERROR, EXITING, DISCONNECTED};

    private ConnectionState() {
    }
}
