/*
 * Thin wrappers over the native calls of the Natives base class, each gated by init(); when init()
 * returns false each wrapper returns 8 without calling native code. closeFd reads the raw
 * descriptor number out of a FileDescriptor by reflection before closing it natively.
 */
package unnamed;

import android.util.Log;

import java.io.FileDescriptor;
import java.lang.reflect.Field;

import rennerel.Natives;

@SuppressWarnings({"unused"})
public final class NativeOps extends Natives {

	public static int kill(final int pid, final int signal) {
		// Passes pid and signal straight through; the native result is returned as is.
		return init() ? native_kill(pid, signal) : 8;
	}

	// Tries the private field "descriptor" first and then "fd"; if neither can be read, it logs
	// and returns 8.
	public static int closeFd(final FileDescriptor fd) {
		if (init()) {

			// private FileDescriptor.descriptor field

			try {
				final Field descriptorField = FileDescriptor.class.getDeclaredField("descriptor");
				return closeViaField(fd, descriptorField);
			} catch (final NoSuchFieldException ignored) {
			} catch (final IllegalAccessException ignored) {
			} catch (final SecurityException ignored) {
			}

			// private FileDescriptor.fd field

			try {
				final Field fdField = FileDescriptor.class.getDeclaredField("fd");
				return closeViaField(fd, fdField);
			} catch (final NoSuchFieldException ignored) {
			} catch (final IllegalAccessException ignored) {
			} catch (final SecurityException ignored) {
			}

			Log.i(AppContext.appName, "FileDescriptor.fd missing");
		}
		return 8;
	}

	// After the native close the field is set to -1, so the FileDescriptor no longer holds the
	// closed number; the native result is returned unchanged.
	private static int closeViaField(final FileDescriptor fd, final Field field) throws IllegalAccessException{
		field.setAccessible(true);
		final int intFd = field.getInt(fd);
		final int result = native_close(intFd);
		field.setInt(fd, -1);
		return result;
	}

	public static int chmod(final String filePath, final int mode) {
		return init() ? native_chmod(filePath, mode) : 8;
	}
}
