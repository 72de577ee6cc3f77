// Stand-in for ParcelFileDescriptor over descriptors that are not files Robolectric opened: the
// tun of ShadowTunBuilder, and what ParcelFileDescriptor.dup(FileDescriptor) returns. Robolectric's
// own shadow serves the files it opens; for the others getFileDescriptor, getFd, detachFd and
// close work on the descriptor itself, as on a device.
package stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.ParcelFileDescriptor;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.DatagramChannel;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import stubs.servers.LocalWire;

@Implements(ParcelFileDescriptor.class)
public class ShadowTunDescriptor extends ShadowParcelFileDescriptor {
    /** Tun sockets whose descriptor was detached: its number belongs to whoever detached it. */
    private static final List<DatagramChannel> detached = new CopyOnWriteArrayList<>();
    DatagramChannel tun;
    private boolean closed;

    @RealObject
    private ParcelFileDescriptor real;

    private boolean own() {
        return ReflectionHelpers.getField(this, "file") == null && (int) ReflectionHelpers.getField(this, "lazyFileId") == 0;
    }

    @Override
    @Implementation
    protected FileDescriptor getFileDescriptor() {
        return own() ? ReflectionHelpers.getField(real, "mFd") : super.getFileDescriptor();
    }

    @Override
    @Implementation
    protected int getFd() {
        if (own() && closed) {
            throw new IllegalStateException("Already closed");
        }
        return own() ? LocalWire.number(getFileDescriptor()) : super.getFd();
    }

    @Implementation
    protected int detachFd() {
        if (!own()) {
            return reflector(DescriptorReflector.class, real).detachFd();
        }
        int fd = getFd();
        if (tun != null) {
            detached.add(tun);
        }
        tun = null;
        closed = true;
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(real, "mGuard"), "close");
        return fd;
    }

    @Override
    @Implementation
    protected void close() throws IOException {
        if (!own()) {
            super.close();
        } else if (!closed) {
            closed = true;
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(real, "mGuard"), "close");
            if (tun != null) {
                tun.close();
            } else {
                new FileInputStream(getFileDescriptor()).close();
            }
        }
    }

    @ForType(ParcelFileDescriptor.class)
    interface DescriptorReflector {
        @Direct
        int detachFd();
    }
}
