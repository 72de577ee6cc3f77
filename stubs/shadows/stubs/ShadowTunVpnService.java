// Stand-in for VpnService.protect(int) of the device, which keeps a socket's traffic out of the
// tunnel: a Robolectric shadow (over Robolectric's own) that records what each protected
// descriptor stands for (see stubs/servers/stubs/servers/LocalWire.java) in `protectedSockets`.
package stubs;

import android.net.VpnService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVpnService;
import stubs.servers.LocalWire;

@Implements(VpnService.class)
public class ShadowTunVpnService extends ShadowVpnService {
    public static final List<String> protectedSockets = new CopyOnWriteArrayList<>();

    @Implementation
    protected boolean protect(int fd) {
        protectedSockets.add(LocalWire.describe(fd));
        // This always reports success and keeps no traffic out of any route, whereas the
        // platform's protect returns false when the socket cannot be protected.
        return true;
    }
}
