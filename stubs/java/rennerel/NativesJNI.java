/*
 * Stand-in for the app's native library (the JNI class behind rennerel.Natives). The real class
 * declares these calls native and the library does the work in C; here each call does that work in
 * plain Java where Java can: ABI probes read os.arch, kill signals a process through ProcessHandle,
 * close closes a raw descriptor and chmod sets POSIX permissions. Results are 0 or an errno value,
 * as the callers expect.
 */
package rennerel;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.AccessDeniedException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

public final class NativesJNI {

    private static final int EPERM = 1;
    private static final int ENOENT = 2;
    private static final int ESRCH = 3;
    private static final int EIO = 5;
    private static final int EBADF = 9;
    private static final int EACCES = 13;

    /**
     * Plain Java is always there, so the "library" counts as loaded.
     */
    public static boolean loaded = true;

    private static final String ARCH = System.getProperty("os.arch", "").toLowerCase(Locale.ROOT);

    private NativesJNI() {
    }

    private static int arch(String... names) {
        for (String name : names) {
            if (ARCH.equals(name)) {
                return 1;
            }
        }
        return 0;
    }

    // A 64-bit CPU also runs the 32-bit ABI of its family.
    public static int native_armeabi() { return arch("arm", "armv7l", "armv8l", "aarch64", "arm64"); }

    public static int native_armeabi_7a() { return arch("arm", "armv7l", "armv8l", "aarch64", "arm64"); }

    public static int native_arm64_8a() { return arch("aarch64", "arm64"); }

    public static int native_x86() { return arch("x86", "i386", "i486", "i586", "i686", "amd64", "x86_64"); }

    public static int native_x86_64() { return arch("amd64", "x86_64"); }

    public static int native_mips() { return arch("mips", "mipsel", "mips64", "mips64el"); }

    public static int native_mips64() { return arch("mips64", "mips64el"); }

    /**
     * Signal 9 kills at once; every other signal asks the process to terminate. A negative pid (a
     * process group) has no Java handle and counts as gone.
     */
    public static int native_kill(int pid, int sig) {
        // Pid 0 also counts as gone here, whereas kill(2) signals the caller's own process group
        // with it.
        Optional<ProcessHandle> process = pid > 0 ? ProcessHandle.of(pid) : Optional.<ProcessHandle>empty();
        if (!process.isPresent() || !process.get().isAlive()) {
            return ESRCH;
        }
        try {
            // Signal 0 reaches destroy() here and ends the process, whereas kill(2) sends nothing
            // for signal 0 and only checks that the process exists.
            boolean sent = sig == 9 ? process.get().destroyForcibly() : process.get().destroy();
            return sent ? 0 : EPERM;
        } catch (RuntimeException e) {
            return EPERM;
        }
    }

    /**
     * Wraps the number in a FileDescriptor and closes it through a stream.
     */
    public static int native_close(int fd) {
        if (fd < 0) {
            return EBADF;
        }
        try {
            FileDescriptor descriptor = new FileDescriptor();
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            field.setInt(descriptor, fd);
            new FileInputStream(descriptor).close();
            return 0;
        } catch (Throwable t) {
            return EBADF;
        }
    }

    /**
     * Only the permission bits (0777) are applied.
     */
    public static int native_chmod(String path, int mode) {
        PosixFilePermission[] bits = {
                PosixFilePermission.OTHERS_EXECUTE, PosixFilePermission.OTHERS_WRITE, PosixFilePermission.OTHERS_READ,
                PosixFilePermission.GROUP_EXECUTE, PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ,
                PosixFilePermission.OWNER_EXECUTE, PosixFilePermission.OWNER_WRITE, PosixFilePermission.OWNER_READ };
        Set<PosixFilePermission> permissions = EnumSet.noneOf(PosixFilePermission.class);
        for (int i = 0; i < bits.length; i++) {
            if ((mode & (1 << i)) != 0) {
                permissions.add(bits[i]);
            }
        }
        try {
            Files.setPosixFilePermissions(Paths.get(path), permissions);
            return 0;
        } catch (NoSuchFileException e) {
            return ENOENT;
        } catch (AccessDeniedException e) {
            return EACCES;
        } catch (Exception e) {
            return EIO;
        }
    }
}
