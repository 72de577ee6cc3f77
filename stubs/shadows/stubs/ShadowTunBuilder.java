// Stand-in for the tun interface of the device, which VpnService.Builder.establish() asks the system
// for and Robolectric does not make: a Robolectric shadow whose establish() returns a descriptor
// of a loopback UDP socket standing for the tun, connected to a second socket, the device's side.
// A datagram written to the tun descriptor is one packet the tunnel hands to the device, and a
// datagram the device side sends is one packet routed into the tunnel. The last tunnel's settings
// (session, addresses, routes, DNS servers, search domains) and its device side are in `last`.
package stubs;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import com.android.internal.net.VpnConfig;
import java.io.FileDescriptor;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import stubs.servers.LocalWire;

@Implements(VpnService.Builder.class)
public class ShadowTunBuilder {
    public static volatile Tun last;

    @RealObject
    private VpnService.Builder builder;

    /** One established tunnel. */
    public static final class Tun {
        public String session;
        public final List<String> addresses = new ArrayList<>();
        public final List<String> routes = new ArrayList<>();
        public final List<String> dnsServers = new ArrayList<>();
        public final List<String> searchDomains = new ArrayList<>();
        /** The device's side: packets into the tunnel are sent from it, packets out of it arrive here. */
        public DatagramChannel device;
        DatagramChannel end;
    }

    /**
     * Unlike the platform, whose establish() returns null when the app has not been prepared as
     * the VPN, this always hands back a tun. Of the builder's settings it reads only the session,
     * addresses, routes, DNS servers and search domains, so the MTU, allowed or disallowed
     * applications and blocking mode change nothing here.
     */
    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        VpnConfig config = ReflectionHelpers.getField(builder, "mConfig");
        Tun tun = new Tun();
        tun.session = config.session;
        for (Object address : (List<?>) ReflectionHelpers.getField(builder, "mAddresses")) {
            tun.addresses.add(address.toString());
        }
        for (Object route : (List<?>) ReflectionHelpers.getField(builder, "mRoutes")) {
            tun.routes.add(ReflectionHelpers.callInstanceMethod(route, "getDestination").toString());
        }
        if (config.dnsServers != null) {
            tun.dnsServers.addAll(config.dnsServers);
        }
        if (config.searchDomains != null) {
            tun.searchDomains.addAll(config.searchDomains);
        }
        tun.end = DatagramChannel.open().bind(new InetSocketAddress("127.0.0.1", 0));
        tun.device = DatagramChannel.open().bind(new InetSocketAddress("127.0.0.1", 0));
        tun.end.connect(tun.device.getLocalAddress());
        tun.device.connect(tun.end.getLocalAddress());
        FileDescriptor fd = ReflectionHelpers.getField(tun.end, "fd");
        LocalWire.know(fd, "udp " + hostPort(tun.end.getLocalAddress()) + " " + hostPort(tun.device.getLocalAddress()));
        ParcelFileDescriptor pfd = ReflectionHelpers.callConstructor(ParcelFileDescriptor.class,
                ReflectionHelpers.ClassParameter.from(FileDescriptor.class, fd));
        ShadowTunDescriptor shadow = Shadow.extract(pfd);
        shadow.tun = tun.end;
        last = tun;
        return pfd;
    }

    private static String hostPort(java.net.SocketAddress address) {
        InetSocketAddress inet = (InetSocketAddress) address;
        return inet.getAddress().getHostAddress() + ":" + inet.getPort();
    }
}
