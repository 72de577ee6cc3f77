/*
 * Runs a task and discards any Throwable it throws, including Errors.
 */
package unnamed;

@SuppressWarnings("unused")
public final class SafeRunner {

	public static void runQuietly(final Runnable task) {
		try {
			task.run();
		} catch (final Throwable ignored) {
		}
	}
}
