/*
 * Finds processes whose ps line contains a given name and sends each a series of signals until one
 * attempt counts as done. scanProcesses runs ps once, takes each matching line's PID from its
 * second column and records how many lines matched and how many were counted as killed in
 * matchCount and killCount. isStopped calls scanProcesses repeatedly and reads those counters
 * after each call, so they hold only the last scan's totals.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public final class ProcessWatcher {


	private int matchCount;
	private int killCount;
	/**
	 * Set by tryKill when a kill returns 1; it keeps the last such PID and is never reset here.
	 */
	public int foundPid;

	/**
	 * Returns true to count the PID as done. PIDs of 1 or below are never signalled. The group
	 * -pid is signalled first, then the PID itself; a result of 0 waits 25 ms and returns false so
	 * the caller tries the next signal, 1 records the PID and returns false, 3 returns true,
	 * anything else returns false.
	 */
	private boolean tryKill(final int pid, final int signal) {
		if (pid <= 1) {
			return true;
		}

		NativeOps.kill(-pid, signal);
		final int result = NativeOps.kill(pid, signal);
		if (0 == result) {
			ThreadUtils.sleep(25);
			return false;
		}
		if (1 == result) {
			foundPid = pid;
			return false;
		}
		if (3 == result) {
			return true;
		}
		return false;
	}

	/**
	 * Returns false only if running or reading ps throws; counters are reset first so they
	 * describe this scan alone.
	 */
	private boolean scanProcesses(final String name) {
		matchCount = 0;
		killCount = 0;
		try {
			final Process process = new ProcessBuilder("/system/bin/ps").start();
			final InputStream inputStream = process.getInputStream();
			final OutputStream outputStream = process.getOutputStream();
			outputStream.close();

			final InputStreamReader streamReader = new InputStreamReader(inputStream, AppContext.UTF_8);
			final BufferedReader reader = new BufferedReader(streamReader);
			String line;
			while (null != (line = reader.readLine())) {
				if (!line.contains(name)) {
					continue;
				}
				// The PID is the second whitespace-separated column: skip the first token, skip
				// the gap, then read digits, e.g. "u0_a12   4567  1 ..." gives 4567; lines with no
				// digits there are skipped.
				final int n = line.length();
				int i = 0;
				for (; i < n; i++) {
					if (Character.isWhitespace(line.charAt(i))) {
						break;
					}
				}
				for (; i < n; i++) {
					if (!Character.isWhitespace(line.charAt(i))) {
						break;
					}
				}
				final StringBuilder pidBuilder = new StringBuilder();
				for (; i < n; i++) {
					final char c = line.charAt(i);
					if (Character.isDigit(c)) {
						pidBuilder.append(c);
					} else {
						break;
					}
				}
				final String idString = pidBuilder.toString();
				if (TextUtils.isEmpty(idString)) {
					continue;
				}

				matchCount++;
				// An unparsable number becomes 0, which tryKill counts as killed without
				// signalling.
				final int pid = StringUtils.parseIntOr(idString, 0);

				// SIGTERM
				if (tryKill(pid, 15)) {
					killCount++;
					continue;
				}
				// SIGINT
				if (tryKill(pid, 2)) {
					killCount++;
					continue;
				}
				// SIGHUP
				if (tryKill(pid, 1)) {
					killCount++;
					continue;
				}
				// SIGPIPE
				if (tryKill(pid, 13)) {
					killCount++;
					continue;
				}
				// SIGABRT
				if (tryKill(pid, 6)) {
					killCount++;
					continue;
				}
				// SIGQUIT
				if (tryKill(pid, 3)) {
					killCount++;
					continue;
				}
				// SIGKILL
				if (tryKill(pid, 9)) {
					killCount++;
					continue;
				}
				// SIGSEGV
				if (tryKill(pid, 11)) {
					killCount++;
					continue;
				}
				// SIGILL
				if (tryKill(pid, 4)) {
					killCount++;
					continue;
				}
				// SIGTERM
				if (tryKill(pid, 15)) {
					killCount++;
				}
			}
			reader.close();
			streamReader.close();
			inputStream.close();

			process.waitFor();
			return true;
		} catch (final Throwable e) {
			return false;
		}
	}

	/**
	 * Scans until a scan kills nothing, rescans once if anything matched, and retries a failed
	 * scan up to three more times. True means the last scan succeeded and every matching line was
	 * counted as killed, e.g. 2 matches and 2 kills.
	 */
	public final boolean isStopped(final String processName) {
		boolean found = scanProcesses(processName);
		while (killCount > 0) {
			found = scanProcesses(processName);
		}
		if (matchCount > 0) {
			found = scanProcesses(processName);
		}
		if (!found) {
			// retry a failed scan up to three times
			found = scanProcesses(processName) || scanProcesses(processName) || scanProcesses(processName);
		}
		return found && matchCount <= killCount;
	}
}
