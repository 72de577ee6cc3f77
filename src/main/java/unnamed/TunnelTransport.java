/*
 * Inert transport: it never connects, writes nothing and reads nothing, and SocketTransport
 * overrides every method with a working socket.
 */
package unnamed;

import java.io.IOException;

public class TunnelTransport {
    protected void disconnect() {
    }

    protected boolean write(byte[] data, int len) throws IOException {
        return false;
    }

    protected boolean isConnected() {
        return false;
    }

    protected byte[] readBytes() throws IOException {
        return null;
    }

    protected boolean readFully(byte[] buffer) throws IOException {
        return false;
    }
}
