package unnamed;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public final class SocketTransport extends TunnelTransport {
    private final Object closeLock = new Object();
    /**
     * Volatile so isConnected sees a close made on another thread without taking a lock.
     */
    private volatile boolean closed;
    private final DataInputStream input;
    private final BufferedReader reader;
    private final LocalSocket localSocket;
    private final String name;
    private final DataOutputStream output;
    private final Object readLock = new Object();
    private final Socket socket;
    private final VpnConnection session;
    private final Object writeLock = new Object();

    private SocketTransport(LocalSocketAddress socketAddress, VpnConnection session) throws IOException {
        this.name = LogTags.buildTag(this, socketAddress.getName());
        this.session = session;
        this.socket = null;
        this.localSocket = new LocalSocket();
        this.localSocket.connect(socketAddress);
        this.output = new DataOutputStream(this.localSocket.getOutputStream());
        this.input = new DataInputStream(this.localSocket.getInputStream());
        this.reader = new BufferedReader(new InputStreamReader(this.input));
    }

    private SocketTransport(Socket socket, VpnConnection session) throws IOException {
        this.name = LogTags.buildTag(this, "port:" + String.valueOf(socket.getLocalPort()));
        this.session = session;
        this.socket = socket;
        this.localSocket = null;
        this.output = new DataOutputStream(this.socket.getOutputStream());
        this.input = new DataInputStream(this.socket.getInputStream());
        this.reader = new BufferedReader(new InputStreamReader(this.input));
    }

    // Retries once per second for up to 120 attempts.
    public static TunnelTransport connectTcp(int port, VpnConnection session) {
        // The pause comes before each attempt, so even a first success waits one second; 120
        // failures, about two minutes, return null.
        for (int attempts = 0; attempts < 120; attempts++) {
            try {
                ThreadUtils.sleep(1000L);
                return new SocketTransport(new Socket("127.0.0.1", port), session);
            } catch (IOException e) {
            }
        }
        return null;
    }

    /**
     * Same retry pattern as connectTcp, against a filesystem-namespace socket name.
     */
    public static TunnelTransport connectLocal(String socketName, VpnConnection session) {
        LocalSocketAddress socketAddress = new LocalSocketAddress(socketName, LocalSocketAddress.Namespace.FILESYSTEM);
        for (int attempts = 0; attempts < 120; attempts++) {
            try {
                ThreadUtils.sleep(1000L);
                return new SocketTransport(socketAddress, session);
            } catch (IOException e) {
            }
        }
        return null;
    }

    @Override
    protected final void disconnect() {
        // Each close has its own try so one failing stream does not keep the sockets open.
        synchronized (this.closeLock) {
            this.closed = true;
            try {
                if (this.output != null) {
                    this.output.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (this.input != null) {
                    this.input.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (this.socket != null) {
                    this.socket.close();
                }
            } catch (Throwable e) {
            }
            try {
                if (this.localSocket != null) {
                    this.localSocket.close();
                }
            } catch (Throwable e) {
            }
            this.session.dispatchEvent(VpnState.DISCONNECT);
        }
    }

    @Override
    protected final boolean write(byte[] data, int len) throws IOException {
        // Null or empty data counts as written without touching the stream; otherwise only the
        // first len bytes are sent, then flushed at once.
        if (data == null || data.length <= 0) {
            return true;
        }
        synchronized (this.writeLock) {
            if (this.closed) {
                return false;
            }
            this.output.write(data, 0, len);
            this.output.flush();
            return true;
        }
    }

    @Override
    protected final boolean isConnected() {
        return !this.closed;
    }

    @Override
    protected final byte[] readBytes() throws IOException {
        synchronized (this.readLock) {
            byte[] bytes = null;
            if (this.closed) {
                return null;
            }
            // readLine returns null at end of stream, and so does this method. One reader for the
            // whole stream: a reader per line would drop what it read ahead of the next line.
            String line = this.reader.readLine();
            if (line != null) {
                bytes = line.getBytes(AppContext.UTF_8);
            }
            return bytes;
        }
    }

    @Override
    protected final boolean readFully(byte[] buffer) throws IOException {
        synchronized (this.readLock) {
            if (this.closed) {
                return false;
            }
            int offset = 0;
            while (offset < buffer.length) {
                int numRead = this.input.read(buffer, offset, buffer.length - offset);
                if (numRead == -1) {
                    return false;
                }
                offset += numRead;
            }
            return true;
        }
    }
}
