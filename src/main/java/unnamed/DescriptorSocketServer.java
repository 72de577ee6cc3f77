/*
 * Passes file descriptors and text lines between this process and local-socket clients running
 * under the same app uid. A worker thread in acceptConnections accepts connections on the
 * "alterel.descriptors" socket and parks them in a queue of at most three. sendDescriptor,
 * receiveDescriptor and readMessage each take one parked socket, use it while holding that
 * socket's monitor, and put it back afterwards. updateForVpn and stop switch serviceEnabled under
 * LOCK and drain the queue, and every loop checks isRunning. When the service is off or the app is
 * quitting at call time, callers get null or "" at once.
 */
package unnamed;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.os.ParcelFileDescriptor;

import alterel.app.AlteRelApplication;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public final class DescriptorSocketServer {
    /**
     * Guarded by LOCK; it is true only between an IPSEC or SSL updateForVpn and the next stop or
     * non-VPN update.
     */
    private static boolean serviceEnabled;
    private static final Object LOCK;
    static final int appUid;
    /**
     * Bounded at three, so enqueueSocket blocks in put() once three idle connections are parked,
     * which also holds the accept loop back from taking more.
     */
    private static final ArrayBlockingQueue pendingSockets;
    /**
     * Null when the socket name could not be bound.
     */
    static final LocalServerSocket serverSocket;

    static {
        LOCK = new Object();
        pendingSockets = new ArrayBlockingQueue(3);
        appUid = AppContext.app.getApplicationInfo().uid;
        serverSocket = DescriptorSocketServer.createServerSocket();
    }

    public static void sendDescriptor(ParcelFileDescriptor descriptor) throws IOException {
        if (!DescriptorSocketServer.isRunning()) {
            return;
        }

        // takeSocket returns null when the service stops before a socket is free; then nothing is
        // sent and enqueueSocket gets null, which it only closes and rejects.
        int missing = 1;
        LocalSocket socket = DescriptorSocketServer.takeSocket();
        if (socket != null) {
            missing = 0;
        }

        if (missing == 0) {
            synchronized (socket) {
                try {
                    // The descriptor travels as ancillary data with the next write, so a single
                    // zero byte is written to carry it.
                    socket.setFileDescriptorsForSend(new FileDescriptor[]{descriptor.getFileDescriptor()});
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(0);
                    outputStream.flush();
                }
                catch (IOException e) {
                    // A socket that failed is closed and not re-queued, because the rethrow skips
                    // the enqueue below.
                    DescriptorSocketServer.closeSocket(socket);
                    throw e;
                }
            }
        }

        DescriptorSocketServer.enqueueSocket(socket);
    }

    private static boolean enqueueSocket(LocalSocket socket) {
        // An InterruptedException from put() is ignored and retried while running; a null socket
        // or a stopped service ends the loop, and the socket is closed instead of queued.
        while (DescriptorSocketServer.isRunning()) {
            if (socket == null) {
                break;
            }

            try {
                DescriptorSocketServer.pendingSockets.put(socket);
                return true;
            }
            catch (InterruptedException e) {
                // retried while the server is still running
            }
        }

        DescriptorSocketServer.closeSocket(socket);
        return false;
    }

    static void acceptConnections() {
        while (true) {
            // Each outer pass calls TunnelManager.reconnect and waits 5 seconds before accepting;
            // while the service is off the inner loop is skipped, so this repeats every 5 seconds.
            TunnelManager.reconnect();
            ThreadUtils.sleep(5000L);
            LocalServerSocket server = DescriptorSocketServer.serverSocket;
            LocalSocket socket = null;
            while (DescriptorSocketServer.isRunning()) {
                acceptAttempt:
                {
                    boolean queued;
                    try {
                        synchronized (server) {
                            socket = server.accept();
                        }

                        // Only connections from this app's own uid are kept.
                        if (socket.getPeerCredentials().getUid() != DescriptorSocketServer.appUid) {
                            break acceptAttempt;
                        }

                        queued = DescriptorSocketServer.enqueueSocket(socket);
                    }
                    catch (Throwable e) {
                        break acceptAttempt;
                    }

                    if (queued) {
                        // After one socket is queued the inner loop ends, so the next connection
                        // is accepted only after another reconnect and 5-second wait.
                        break;
                    }
                }

                // Reached for a foreign uid, any thrown error, or a socket that enqueueSocket
                // refused; the returned null clears socket for the next attempt.
                socket = DescriptorSocketServer.closeSocket(socket);
            }
        }
    }

    static LocalSocket closeSocket(LocalSocket socket) {
        if (socket != null) {
            try {
                socket.close();
            }
            catch (IOException e) {
            }
        }

        // Always returns null so callers can clear their reference in the same statement.
        return null;
    }

    private static String readLine(LocalSocket socket) throws IOException {
        return new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
    }

    static boolean isRunning() {
        boolean running;
        if (AlteRelApplication.isQuitting()) {
            running = false;
        }
        else {
            synchronized (DescriptorSocketServer.LOCK) {
                running = DescriptorSocketServer.serviceEnabled;
            }
        }

        return running;
    }

    private static LocalServerSocket createServerSocket() {
        try {
            return new LocalServerSocket("alterel.descriptors");
        }
        catch (IOException e) {
            return null;
        }
    }

    public static WorkerThread createWorker() {
        return new WorkerThread(new SocketAcceptTask());
    }

    public static String readMessage() throws IOException {
        String message = null;
        if (!DescriptorSocketServer.isRunning()) {
            // message is still null here, so this returns "".
            return StringUtils.nullToEmpty(message);
        }

        int missing = 1;
        LocalSocket socket = DescriptorSocketServer.takeSocket();
        if (socket != null) {
            missing = 0;
        }

        if (missing == 0) {
            synchronized (socket) {
                try {
                    // Reads up to the next line break; a closed stream gives null, which the
                    // return below turns into "".
                    message = DescriptorSocketServer.readLine(socket);
                }
                catch (IOException e) {
                    DescriptorSocketServer.closeSocket(socket);
                    throw e;
                }
            }
        }

        DescriptorSocketServer.enqueueSocket(socket);
        return StringUtils.nullToEmpty(message);
    }

    private static LocalSocket takeSocket() {
        LocalSocket socket = null;
        while (DescriptorSocketServer.isRunning()) {
            // If the service stops just after take() hands back a socket, the loop exits and that
            // socket is closed instead of returned.
            if (socket != null) {
                return socket;
            }

            try {
                socket = (LocalSocket) DescriptorSocketServer.pendingSockets.take();
            }
            catch (InterruptedException e) {
            }
        }

        DescriptorSocketServer.closeSocket(socket);
        return null;
    }

    public static ParcelFileDescriptor receiveDescriptor() throws IOException {
        ParcelFileDescriptor descriptor = null;
        if (!DescriptorSocketServer.isRunning()) {
            return descriptor;
        }

        int missing = 0;
        LocalSocket socket = DescriptorSocketServer.takeSocket();
        if (socket == null) {
            missing = 1;
        }

        if (missing == 0) {
            synchronized (socket) {
                try {
                    DescriptorSocketServer.readLine(socket);
                    FileDescriptor[] received = socket.getAncillaryFileDescriptors();
                    // Only a message carrying exactly one descriptor is accepted; otherwise the
                    // line is consumed and null is returned.
                    if ((received != null) && (1 == received.length)) {
                        FileDescriptor receivedDescriptor = received[0];
                        if (receivedDescriptor != null) {
                            // The dup gives the caller its own ParcelFileDescriptor, so the raw
                            // received descriptor is closed right after.
                            descriptor = ParcelFileDescriptor.dup(receivedDescriptor);
                            NativeOps.closeFd(receivedDescriptor);
                        }
                    }
                }
                catch (IOException e) {
                    DescriptorSocketServer.closeSocket(socket);
                    throw e;
                }
            }
        }

        DescriptorSocketServer.enqueueSocket(socket);
        return descriptor;
    }

    private static void clearSockets() {
        // Interrupts during take() are ignored; the loop ends only once the queue is empty.
        while (!DescriptorSocketServer.pendingSockets.isEmpty()) {
            try {
                DescriptorSocketServer.closeSocket((LocalSocket) DescriptorSocketServer.pendingSockets.take());
            }
            catch (InterruptedException e) {
            }
        }
    }

    public static void stop() {
        synchronized (DescriptorSocketServer.LOCK) {
            DescriptorSocketServer.serviceEnabled = false;
            DescriptorSocketServer.clearSockets();
        }
    }

    public static void updateForVpn(StoredVpnProfile profile) {
        synchronized (DescriptorSocketServer.LOCK) {
            switch (profile.type) {
                case IPSEC:
                case SSL:
                    // Clearing before re-enabling drops connections parked for the previous
                    // profile, so an IPsec or SSL profile starts with fresh ones.
                    DescriptorSocketServer.serviceEnabled = false;
                    DescriptorSocketServer.clearSockets();
                    DescriptorSocketServer.serviceEnabled = true;
                    break;
                case ENDPOINT:
                case WEBFILTER:
                case DELETED:
                case UNKNOWN:
                    DescriptorSocketServer.serviceEnabled = false;
                    DescriptorSocketServer.clearSockets();
                    break;
                default:
                    break;
            }
        }
    }
}
