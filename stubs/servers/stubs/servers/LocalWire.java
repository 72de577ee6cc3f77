/*
 * Stand-in for two things of the device that Java cannot do: the abstract namespace of local
 * (unix-domain) sockets, and passing descriptors over such a socket (SCM_RIGHTS) from one process
 * to another. Used on both sides: by the app's LocalServerSocket/LocalSocket shadows
 * (stubs/shadows) and by the daemon stand-ins in the tarball.
 *
 * - Namespace: an abstract name N of the device is the unix-domain socket file
 *   <java.io.tmpdir>/abstract-<hash of the app's data directory>/N. The app's data directory
 *   stands for the device (one per test), and the daemons get it as their first argument.
 * - Stream: every write is one frame: int length, short count of descriptors, each descriptor's
 *   handle (UTF), then the bytes. A read never runs past the end of a frame, and the descriptors
 *   of a frame become the "ancillary descriptors" of the read that reaches it.
 * - Descriptors: a handle is one line "descriptor <pid> <fd> <what>", <what> being the /proc link
 *   of the sender's descriptor (a path, "socket:[...]"), or for sockets the stand-ins know, their
 *   kind and addresses ("udp 10.0.0.1:1 10.0.0.2:2"). The receiver reopens what the kernel lets
 *   another process reopen (/proc/<pid>/fd/<fd>: files, pipes); for anything else (sockets) it gets
 *   a descriptor of its own open on an unlinked file that holds the handle: valid, closeable and
 *   dup-able, and describe() tells what it stands for. I/O through such a descriptor is not
 *   carried to the sender's socket.
 */
package stubs.servers;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class LocalWire {
    private static final String MARK = "descriptor ";
    private static final Map<FileDescriptor, String> known = Collections.synchronizedMap(new WeakHashMap<>());

    private LocalWire() {
    }

    /** The socket file that stands for abstract name {@code name} on the device of {@code dataDir}. */
    public static Path abstractSocket(String dataDir, String name) {
        String device = Integer.toHexString(new File(dataDir).getAbsolutePath().hashCode());
        return Paths.get(System.getProperty("java.io.tmpdir"), "abstract-" + device, name);
    }

    /**
     * The socket file for the filesystem name {@code path}: that path, or, past the machine's limit
     * on socket paths (a test's data directory is longer than a device's), <java.io.tmpdir>/local-<hash>.
     */
    public static Path fileSocket(String path) {
        return path.length() < 100 ? Paths.get(path) : Paths.get(System.getProperty("java.io.tmpdir"), "local-" + Integer.toHexString(path.hashCode()));
    }

    /** Binds a name; a file left by a listener that is gone is taken over, a live one refuses. */
    public static ServerSocketChannel listen(Path path) throws IOException {
        Files.createDirectories(path.getParent());
        // A leftover file is probed and removed because these socket files outlive their listener,
        // whereas on Linux an abstract name is freed as soon as its last socket closes and needs
        // no cleanup.
        if (Files.exists(path)) {
            boolean alive;
            try (SocketChannel probe = connect(path)) {
                alive = true;
            } catch (IOException gone) {
                alive = false;
            }
            if (alive) {
                throw new IOException("Address already in use: " + path.getFileName());
            }
            Files.delete(path);
        }
        ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(path));
        path.toFile().deleteOnExit();
        return server;
    }

    public static SocketChannel connect(Path path) throws IOException {
        SocketChannel channel = SocketChannel.open(StandardProtocolFamily.UNIX);
        try {
            channel.connect(UnixDomainSocketAddress.of(path));
            return channel;
        } catch (IOException e) {
            channel.close();
            throw e;
        }
    }

    /** Connects to the app's abstract socket "alterel.descriptors", waiting up to 30 s for the app to open it. */
    public static End descriptors(String dataDir) throws IOException, InterruptedException {
        for (int attempt = 0; ; attempt++) {
            try {
                return new End(connect(abstractSocket(dataDir, "alterel.descriptors")));
            } catch (IOException e) {
                if (attempt > 60) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** One end of a connected local socket. */
    public static final class End implements Closeable {
        public final SocketChannel channel;
        private final DataInputStream in;
        private final DataOutputStream out;
        private int left;
        private String[] toSend;
        private String[] received;

        public End(SocketChannel channel) {
            this.channel = channel;
            // not Channels' streams: they hold the channel's blocking lock while they wait, so a
            // read waiting for the peer would hold up a write to it (a control channel does both)
            this.in = new DataInputStream(new InputStream() {
                @Override
                public int read() throws IOException {
                    byte[] one = new byte[1];
                    return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    return channel.read(ByteBuffer.wrap(b, off, len));
                }
            });
            this.out = new DataOutputStream(new BufferedOutputStream(new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    ByteBuffer buffer = ByteBuffer.wrap(b, off, len);
                    while (buffer.hasRemaining()) {
                        channel.write(buffer);
                    }
                }
            }));
        }

        /** Handles to go with the next write, as setFileDescriptorsForSend. */
        public synchronized void sendWith(String... handles) {
            toSend = handles;
        }

        /** The handles that came with the bytes read so far, once; null if none. */
        public synchronized String[] takeReceived() {
            String[] result = received;
            received = null;
            return result;
        }

        public void write(byte[] b, int off, int len) throws IOException {
            String[] handles;
            synchronized (this) {
                handles = toSend;
                toSend = null;
            }
            synchronized (out) {
                out.writeInt(len);
                out.writeShort(handles == null ? 0 : handles.length);
                for (int i = 0; handles != null && i < handles.length; i++) {
                    out.writeUTF(handles[i]);
                }
                out.write(b, off, len);
                out.flush();
            }
        }

        public int read(byte[] b, int off, int len) throws IOException {
            synchronized (in) {
                while (left == 0) {
                    try {
                        left = in.readInt();
                    } catch (EOFException e) {
                        return -1;
                    }
                    String[] handles = new String[in.readUnsignedShort()];
                    for (int i = 0; i < handles.length; i++) {
                        handles[i] = in.readUTF();
                    }
                    if (handles.length > 0) {
                        synchronized (this) {
                            received = handles;
                        }
                    }
                }
                int n = in.read(b, off, Math.min(len, left));
                if (n > 0) {
                    left -= n;
                }
                return n;
            }
        }

        public InputStream input() {
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    byte[] one = new byte[1];
                    return End.this.read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    return len == 0 ? 0 : End.this.read(b, off, len);
                }
            };
        }

        public OutputStream output() {
            return new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    End.this.write(new byte[] {(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    End.this.write(b, off, len);
                }
            };
        }

        /** Reads up to a newline (dropped), or null at the end of the stream. */
        public String readLine() throws IOException {
            java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
            byte[] one = new byte[1];
            int n;
            while ((n = read(one, 0, 1)) > 0 && one[0] != '\n') {
                line.write(one[0]);
            }
            return n < 0 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
        }

        @Override
        public void close() throws IOException {
            channel.close();
        }
    }

    /** Records what a descriptor the stand-ins made stands for (e.g. "udp <local> <remote>"). */
    public static void know(FileDescriptor fd, String what) {
        known.put(fd, what);
    }

    /** The handle to send for one of this process's descriptors. */
    public static String handle(FileDescriptor fd) {
        String what = known.get(fd);
        int number = number(fd);
        if (what == null) {
            what = describe(number);
            if (what.startsWith(MARK)) {
                return what;
            }
        }
        return MARK + ProcessHandle.current().pid() + " " + number + " " + what;
    }

    /** The handle to send for a socket of this process that has no descriptor at hand. */
    public static String handle(String what) {
        return MARK + ProcessHandle.current().pid() + " -1 " + what;
    }

    /** What descriptor number {@code fd} of this process is: a handle, or its /proc link. */
    public static String describe(int fd) {
        Path link = Paths.get("/proc/self/fd/" + fd);
        try {
            String target = Files.readSymbolicLink(link).toString();
            if (target.startsWith("/") && Files.size(link) < 4096) {
                String text = new String(Files.readAllBytes(link), StandardCharsets.UTF_8);
                if (text.startsWith(MARK)) {
                    return text.trim();
                }
            }
            return target;
        } catch (IOException | UnsupportedOperationException e) {
            return "unknown";
        }
    }

    /** The receiver's own descriptor for a handle (see the top of this file). */
    public static FileDescriptor open(String handle) throws IOException {
        String[] parts = handle.split(" ", 4);
        RandomAccessFile file = null;
        if (parts.length == 4 && parts[3].startsWith("/") && !"-1".equals(parts[2])) {
            try {
                // Reopening through /proc gives the receiver a new open file with its own offset
                // and flags, whereas a descriptor passed by SCM_RIGHTS shares the sender's open
                // file, so seeks and reads on one side are not seen by the other here.
                file = new RandomAccessFile("/proc/" + parts[1] + "/fd/" + parts[2], "rw");
            } catch (IOException notReopenable) {
                file = null;
            }
        }
        if (file == null) {
            File stand = File.createTempFile("descriptor", null);
            Files.write(stand.toPath(), (handle + "\n").getBytes(StandardCharsets.UTF_8));
            file = new RandomAccessFile(stand, "rw");
            stand.delete();
        }
        FileDescriptor fd = file.getFD();
        try {
            // the receiver owns the number now (close() closes it), as after SCM_RIGHTS
            Method unregister = FileDescriptor.class.getDeclaredMethod("unregisterCleanup");
            unregister.setAccessible(true);
            unregister.invoke(fd);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the number is then closed again once the descriptor is unreachable
        }
        return fd;
    }

    /** The number of a descriptor of this process. */
    public static int number(FileDescriptor fd) {
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            return field.getInt(fd);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return -1;
        }
    }

    /** Ends this daemon's process once the device's (the app's JVM, system property device.pid) has ended. */
    public static void exitWithDevice() {
        long device = Long.getLong("device.pid", 0);
        Thread watch = new Thread(() -> {
            while (device == 0 || ProcessHandle.of(device).map(ProcessHandle::isAlive).orElse(false)) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
            System.exit(0);
        });
        watch.setDaemon(true);
        watch.start();
    }
}
