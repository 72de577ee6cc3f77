/*
 * Helpers for sleeping and for running a command to completion from the app data directory.
 */
package unnamed;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

@SuppressWarnings({"unused"})
public final class ThreadUtils {

	// Returns false if interrupted; the thread's interrupt flag is then cleared, as with any
	// InterruptedException from Thread.sleep.
	public static boolean sleep(final long milliseconds) {
		try {
			Thread.sleep(milliseconds);
			return true;
		} catch (final InterruptedException e) {
			return false;
		}
	}

	// Runs the command with HOME and the working directory set to the app data directory and
	// stderr merged into stdout. Output is read and discarded until end of stream so the process
	// can't stall on a full pipe, then the exit code is awaited; the result is true only for exit
	// code 0, and any exception gives false.
	public static boolean run(final String ... command) {
		boolean success = false;

		try {
			final ProcessBuilder builder = new ProcessBuilder(command);

			final Map<String, String> env = builder.environment();
			final File dataDirectory = new File(AppContext.dataDirectory);
			env.put("HOME", dataDirectory.getAbsolutePath());
			builder.directory(dataDirectory);
			builder.redirectErrorStream(true);

			final Process process = builder.start();
			if (process != null) {
				try {
					final OutputStream stream = process.getOutputStream();
					if (stream != null) {
						stream.close();
					}
					final InputStream output = process.getInputStream();
					if (output != null) {
						final byte[] buffer = new byte[4096];
						while (output.read(buffer) != -1) {
						}
						output.close();
					}
					final int result = process.waitFor();
					if (result == 0) {
						success = true;
					}
				} catch (final Throwable ignored) {
				}
			}
		} catch (final Throwable ignored) {
		}
		return success;
	}
}
