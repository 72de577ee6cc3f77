// Stand-in for the device's local sockets with descriptor passing (android.net.LocalSocket), which
// Robolectric does not connect: a Robolectric shadow over the unix-domain stream and descriptor
// handles of stubs/servers/stubs/servers/LocalWire.java. Abstract names go to the device's
// namespace directory, filesystem names to their path (LocalWire.fileSocket).
package stubs;

import android.net.Credentials;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import jdk.net.ExtendedSocketOptions;
import jdk.net.UnixDomainPrincipal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import stubs.servers.LocalWire;

@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    LocalWire.End end;
    private boolean closed;

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        String dataDir = RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
        end = new LocalWire.End(LocalWire.connect(endpoint.getNamespace() == LocalSocketAddress.Namespace.FILESYSTEM
                ? LocalWire.fileSocket(endpoint.getName()) : LocalWire.abstractSocket(dataDir, endpoint.getName())));
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint, int timeout) throws IOException {
        // This stub ignores the timeout and connects. Android's LocalSocket throws
        // UnsupportedOperationException for this call.
        connect(endpoint);
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        return opened().input();
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        return opened().output();
    }

    @Implementation
    protected void setFileDescriptorsForSend(FileDescriptor[] fds) {
        String[] handles = new String[fds == null ? 0 : fds.length];
        for (int i = 0; i < handles.length; i++) {
            handles[i] = LocalWire.handle(fds[i]);
        }
        if (end != null) {
            end.sendWith(handles.length == 0 ? null : handles);
        }
    }

    @Implementation
    protected FileDescriptor[] getAncillaryFileDescriptors() throws IOException {
        String[] handles = opened().takeReceived();
        if (handles == null) {
            return null;
        }
        FileDescriptor[] fds = new FileDescriptor[handles.length];
        for (int i = 0; i < fds.length; i++) {
            fds[i] = LocalWire.open(handles[i]);
        }
        return fds;
    }

    /** The peer's user: the app's own uid when the peer runs as this machine user, else another. */
    @Implementation
    protected Credentials getPeerCredentials() throws IOException {
        UnixDomainPrincipal peer = opened().channel.getOption(ExtendedSocketOptions.SO_PEERCRED);
        int uid = RuntimeEnvironment.getApplication().getApplicationInfo().uid;
        boolean same = peer.user().getName().equals(System.getProperty("user.name"));
        // Here the pid is always 0 and the gid copies the uid. Android reports the peer's own pid,
        // uid and gid.
        return new Credentials(0, same ? uid : uid + 1, same ? uid : uid + 1);
    }

    @Implementation
    protected boolean isConnected() {
        return end != null && end.channel.isConnected();
    }

    @Implementation
    protected boolean isClosed() {
        return closed;
    }

    @Implementation
    protected void close() throws IOException {
        closed = true;
        if (end != null) {
            end.close();
        }
    }

    private LocalWire.End opened() throws IOException {
        if (end == null) {
            throw new IOException("not connected");
        }
        return end;
    }
}
