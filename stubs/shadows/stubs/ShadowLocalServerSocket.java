// Stand-in for the device's abstract-namespace local server socket (android.net.LocalServerSocket),
// which Robolectric does not create: a Robolectric shadow that listens on the unix-domain socket
// file standing for the abstract name (stubs/servers/stubs/servers/LocalWire.java).
package stubs;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import stubs.servers.LocalWire;

@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {
    private LocalSocketAddress address;
    private ServerSocketChannel channel;

    @Implementation
    protected void __constructor__(String name) throws IOException {
        address = new LocalSocketAddress(name);
        channel = LocalWire.listen(LocalWire.abstractSocket(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, name));
    }

    @Implementation
    protected LocalSocket accept() throws IOException {
        LocalSocket socket = new LocalSocket();
        ShadowLocalSocket shadow = Shadow.extract(socket);
        shadow.end = new LocalWire.End(channel.accept());
        return socket;
    }

    @Implementation
    protected LocalSocketAddress getLocalSocketAddress() {
        return address;
    }

    @Implementation
    protected void close() throws IOException {
        channel.close();
    }
}
