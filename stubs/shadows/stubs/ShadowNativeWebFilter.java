// Stand-in for the web-filter part of the app's native library (libjni_alterel), which cannot be
// had here: a Robolectric shadow of alterel.app.NativeWebFilter's natives, in plain Java.
// - setupTun(name, fd, usb) takes over the tun descriptor the app detached (the tun stand-in of
//   VpnService.Builder.establish(), a UDP socket whose datagrams are IPv4 packets) and opens the
//   UDP socket the DNS payloads go out on, starting the DNS stand-in (DnsStandIn); a null name or
//   a negative descriptor closes them.
// - readPacketFromTun / writePacketToTun: one IPv4 packet from or to the tun.
// - writePayloadDNS(payload, len, address): one UDP datagram to port 53 of the address, which is
//   the DNS stand-in's port here; addresses off this machine are refused.
// - readPayloadDNS: the next datagram that came back.
// The reads wait up to 100 ms and give 0 when nothing came, as the app's read loops expect.
package stubs;

import alterel.app.NativeWebFilter;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import stubs.servers.LocalWire;

@Implements(NativeWebFilter.class)
public class ShadowNativeWebFilter {
    static volatile String database;
    private static volatile DatagramChannel tun;
    private static volatile DatagramSocket dns;
    private static volatile DnsStandIn servers;

    @Implementation
    protected static boolean init() {
        return true;
    }

    @Implementation
    protected static void start(String databaseName) {
        database = databaseName;
    }

    @Implementation
    protected static synchronized int setupTun(String name, int fd, boolean usb) throws IOException {
        close(dns);
        close(servers == null ? null : servers.socket);
        if (tun != null) {
            tun.close();
        }
        tun = null;
        if (name == null || fd < 0) {
            return -1;
        }
        tun = tunOf(fd);
        if (tun == null) {
            return -1;
        }
        dns = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        servers = new DnsStandIn();
        servers.start();
        return fd;
    }

    @Implementation
    protected static int readPacketFromTun(ByteBuffer buffer, int capacity) {
        DatagramChannel channel = tun;
        return receive(channel == null ? null : channel.socket(), buffer, capacity);
    }

    @Implementation
    protected static int writePacketToTun(ByteBuffer buffer, int length) throws IOException {
        byte[] packet = new byte[length];
        buffer.get(0, packet);
        return tun == null ? -1 : tun.write(ByteBuffer.wrap(packet));
    }

    @Implementation
    protected static int writePayloadDNS(ByteBuffer buffer, int length, byte[] address) throws IOException {
        InetAddress to = InetAddress.getByAddress(address);
        if (dns == null || !to.isLoopbackAddress()) {
            return -1;
        }
        byte[] payload = new byte[length];
        buffer.get(0, payload);
        dns.send(new DatagramPacket(payload, length, to, servers.socket.getLocalPort()));
        return length;
    }

    @Implementation
    protected static int readPayloadDNS(ByteBuffer buffer, int capacity) {
        return receive(dns, buffer, capacity);
    }

    /** One datagram into the buffer from its start, waiting up to 100 ms; 0 if none came. */
    private static int receive(DatagramSocket socket, ByteBuffer buffer, int capacity) {
        DatagramPacket packet = new DatagramPacket(new byte[capacity], capacity);
        try {
            if (socket == null || socket.isClosed()) { // no tunnel (yet), or closed
                Thread.sleep(100);
                return 0;
            }
            socket.setSoTimeout(100);
            socket.receive(packet);
        } catch (IOException | InterruptedException e) { // nothing came, or closed
            return 0;
        }
        buffer.put(0, packet.getData(), 0, packet.getLength());
        return packet.getLength();
    }

    /** The socket of the tun stand-in (ShadowTunBuilder) whose descriptor number this is, or null. */
    private static DatagramChannel tunOf(int fd) {
        ShadowTunBuilder.Tun last = ShadowTunBuilder.last;
        return last != null && LocalWire.number(ReflectionHelpers.getField(last.end, "fd")) == fd ? last.end : null;
    }

    private static void close(DatagramSocket socket) {
        if (socket != null) {
            socket.close();
        }
    }
}
