/*
 * Writes a plain-text feedback report into a log file from a background task, then offers it to an
 * email app. The constructor picks a writable directory and opens the writer. doInBackground runs
 * buildAndSendReport, which writes the optional body, device and settings fields, one section per
 * network interface, active network, DHCP and Wi-Fi details, and optionally a logcat dump. It then
 * closes the writer and sends an ACTION_SEND chooser with the file attached through FileProvider.
 * send() is the entry point. writeField and writeLine share the one writer and drop null or empty
 * values, so fields the device does not report leave no line.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.SELinux;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

@SuppressWarnings({"unused"})
public final class FeedbackTask extends CancellableAsyncTask {

	// Opened in the constructor and closed in buildAndSendReport before the file is shared, so
	// every buffered line is on disk when another app reads it.
	private final BufferedWriter logWriter;
	// When true, buildAndSendReport appends a full logcat dump after the network sections.
	private final boolean includeLogcat;
	// The report file, named from the package name, is rewritten on each run because FileWriter
	// truncates it.
	private final File logFile;
	private final String recipient;
	// Added as a CC address only when non-empty; send() passes null, so it is left out there.
	private final String ccRecipient;
	private final String body;
	private final String subject;

	// Uses the default subject built from the package name and includes logcat.
	private FeedbackTask(final String recipient, final String ccRecipient, final String body) throws IOException{
		this(recipient, ccRecipient, "Android Application Feedback: " + AppContext.PACKAGE_NAME, body, true);
	}

	// Throws IOException if the chosen directory can't be opened for writing, so no task is
	// created in that case.
	private FeedbackTask(final String recipient, final String ccRecipient, final String subject, final String body, final boolean includeLogcat) throws IOException{
		this.recipient = recipient;
		this.ccRecipient = ccRecipient;
		this.subject = subject;
		this.body = body;
		this.includeLogcat = includeLogcat;

		// Candidate directories are tried in order and the first one FileUtils.requireWritableDir
		// accepts (returns non-null) wins: each external cache dir, the primary external cache
		// dir, public Downloads, the external storage root, the system data directory.
		File logDir = null;
		final File[] externalCacheDirs = ContextCompat.getExternalCacheDirs(AppContext.app);
		if (externalCacheDirs != null) {
			for (final File dir : externalCacheDirs) {
				if (FileUtils.requireWritableDir(dir) != null) {
					logDir = dir;
					break;
				}
			}
		}
		//noinspection VariableNotUsedInsideIf
		if (null == logDir) {
			logDir = AppContext.app.getExternalCacheDir();
			logDir = FileUtils.requireWritableDir(logDir);
		}
		if (null == logDir) {
			logDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			logDir = FileUtils.requireWritableDir(logDir);
		}
		if (null == logDir) {
			logDir = Environment.getExternalStorageDirectory();
			logDir = FileUtils.requireWritableDir(logDir);
		}
		if (null == logDir) {
			logDir = Environment.getDataDirectory();
			logDir = FileUtils.requireWritableDir(logDir);
		}
		//noinspection VariableNotUsedInsideIf
		if (null == logDir) {
			// Last resort, taken without a writability check; if it is not writable, the
			// FileWriter below throws.
			logDir = new File(AppContext.dataDirectory);
		}
		logFile = new File(logDir, "feedback-" + AppContext.PACKAGE_NAME + ".log");
		logWriter = new BufferedWriter(new FileWriter(logFile));
	}

	// Writes "title :  text", e.g. "Model :  Pixel"; a null value or one whose toString() is empty
	// writes nothing.
	private void writeField(final String title, final Object value) throws IOException{
		if (value != null) {
			final String text = value.toString();
			if (!TextUtils.isEmpty(text)) {
				logWriter.write(title);
				logWriter.write(" :  ");
				logWriter.write(text);
				logWriter.write("\n");
			}
		}
	}

	// Returns null to satisfy the Void task result; an IOException at any point stops the report
	// and no chooser is shown.
	private Void buildAndSendReport() {
		try {

			if (!TextUtils.isEmpty(body)) {
				writeLine(body);
			}

			final String versionName = AppContext.VERSION_NAME;
			final String packageName = AppContext.PACKAGE_NAME;
			final String dataDirectory = AppContext.dataDirectory;

			// Read through AppContext.getSystemProperty; an empty result is then skipped by
			// writeField.
			final String regionPreference = AppContext.getSystemProperty("persist.sys.country");
			final String languagePreference = AppContext.getSystemProperty("persist.sys.language");

			final String releaseString = Build.VERSION.RELEASE;

			final String buildUser = Build.USER;
			final String buildHost = Build.HOST;
			final String internalId = Build.ID;
			final String buildFingerPrint = Build.FINGERPRINT;
			final long buildTime = Build.TIME;
			final String boardName = Build.BOARD;
			final String brandName = Build.BRAND;
			final String cpuAbi = Build.CPU_ABI;
			final String cpuAbi2 = Build.CPU_ABI2;
			final String deviceName = Build.DEVICE;
			final String visibleId = Build.DISPLAY;
			final String manufacturerName = Build.MANUFACTURER;
			final String model = Build.MODEL;
			final String productName = Build.PRODUCT;
			final String buildTags = Build.TAGS;
			final String buildType = Build.TYPE;

			final boolean seLinuxEnabled = SELinux.isSELinuxEnabled();
			final boolean seLinuxEnforcing = SELinux.isSELinuxEnforced();
			final String seLinuxContext = SELinux.getContext();

			final ContentResolver contentResolver = AppContext.contentResolver;
			// Raw Settings.Secure strings such as "1" or "0"; keys missing on a device give null
			// and are not written.
			final String accessibilityEnabled = Settings.Secure.getString(contentResolver, "accessibility_enabled");
			final String accessibilityServices = Settings.Secure.getString(contentResolver, "enabled_accessibility_services");
			final String adbEnabled = Settings.Secure.getString(contentResolver, "adb_enabled");
			final String bluetoothMode = Settings.Secure.getString(contentResolver, "bluetooth_on");
			final String dataRoaming = Settings.Secure.getString(contentResolver, "data_roaming");
			final String inputMethodDefault = Settings.Secure.getString(contentResolver, "default_input_method");
			final String inputMethods = Settings.Secure.getString(contentResolver, "enabled_input_methods");
			final String httpProxy = Settings.Secure.getString(contentResolver, "http_proxy");
			final String wifiMode = Settings.Secure.getString(contentResolver, "wifi_on");

			// Fails with NullPointerException through Preconditions if the window service is
			// unavailable.
			final WindowManager windowManager = (WindowManager) Preconditions.checkNotNull((WindowManager) AppContext.app.getSystemService(Context.WINDOW_SERVICE));
			final DisplayMetrics metrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(metrics);
			// Size is written first and a density label prefixed, e.g. 1080x1920 at DENSITY_XHIGH
			// gives "xhigh 1080x1920".
			String displayDensity = metrics.widthPixels + "x" + metrics.heightPixels;
			switch (metrics.densityDpi) {
				case DisplayMetrics.DENSITY_LOW:
					displayDensity = "low " + displayDensity;
					break;

				case DisplayMetrics.DENSITY_MEDIUM:
					displayDensity = "medium " + displayDensity;
					break;

				case DisplayMetrics.DENSITY_TV:
					displayDensity = "tv " + displayDensity;
					break;

				case DisplayMetrics.DENSITY_HIGH:
					displayDensity = "high " + displayDensity;
					break;

				case DisplayMetrics.DENSITY_XHIGH:
					displayDensity = "xhigh " + displayDensity;
					break;

				case DisplayMetrics.DENSITY_XXHIGH:
					displayDensity = "xxhigh " + displayDensity;
					break;

				// Densities not listed above, such as 420 dpi, keep only the "WxH" text.
				default:
					break;
			}

			writeLine("\n======================================== DEVICE\n");
			writeField("Application Version", versionName);
			writeField("Package", packageName);
			writeField("Data Directory", dataDirectory);

			writeField("Country", regionPreference);
			writeField("Language", languagePreference);

			writeField("Android Version", releaseString);

			writeField("Build ID", visibleId);
			writeField("CPU ABI", cpuAbi);
			writeField("CPU ABI2", cpuAbi2);
			writeField("Display Density", displayDensity);
			writeField("Device", deviceName);
			writeField("Manufacturer", manufacturerName);
			writeField("Model", model);

			writeField("Accessibility Enabled", accessibilityEnabled);
			writeField("Accessibility Services", accessibilityServices);
			writeField("ADB Enabled", adbEnabled);
			writeField("Data Roaming", dataRoaming);
			writeField("HTTP proxy", httpProxy);
			writeField("Input Methods", inputMethods);
			writeField("Input Method default", inputMethodDefault);
			writeField("WiFi", wifiMode);

			writeField("DNS_1", AppContext.getSystemProperty("net.dns1"));
			writeField("DNS_2", AppContext.getSystemProperty("net.dns2"));
			writeField("DNS_3", AppContext.getSystemProperty("net.dns3"));
			writeField("DNS_4", AppContext.getSystemProperty("net.dns4"));

			writeField("SELinux Enabled", seLinuxEnabled);
			writeField("SELinux Enforced", seLinuxEnforcing);

			File path = Environment.getDataDirectory();
			StatFs statFs = new StatFs(path.getPath());
			long blockSize = statFs.getBlockSize();
			long availableBlocks = statFs.getAvailableBlocks();
			// Bytes as a long product, e.g. 1,000,000 free blocks of 4096 bytes gives 4096000000.
			writeField("Available Memory", availableBlocks * blockSize);

			path = Environment.getDataDirectory();
			statFs = new StatFs(path.getPath());
			blockSize = statFs.getBlockSize();
			final long totalBlocks = statFs.getBlockCount();
			writeField("Total Internal Memory", totalBlocks * blockSize);

			writeNetworkInfo();

			// Each of the three network sections catches SecurityException on its own, so a denied
			// permission drops only that section and the rest of the report is still written.
			try {
				final NetworkInfo network = AppContext.connectivityManager.getActiveNetworkInfo();
				if (network != null) {
					writeLine("\n======================================== ACTIVE NETWORK\n");
					writeField("Available", network.isAvailable());
					writeField("Detailed State", network.getDetailedState());
					writeField("Roaming", network.isRoaming());
					writeField("Type", network.getTypeName());
				}
			} catch (final SecurityException ignored) {
			}

			try {
				final WifiManager wifiManager = AppContext.wifiManager;
				final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
				if (dhcpInfo != null) {
					writeLine("\n======================================== DHCP\n");
					// The packed int addresses from DhcpInfo go through IpAddresses conversion
					// before formatting, as do the Wi-Fi IP address below.
					writeField("DNS_1", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(dhcpInfo.dns1)));
					writeField("DNS_2", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(dhcpInfo.dns2)));
					writeField("Gateway", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(dhcpInfo.gateway)));
					writeField("IP Address", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(dhcpInfo.ipAddress)));
					writeField("Netmask", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(dhcpInfo.netmask)));
					writeField("Lease Duration", dhcpInfo.leaseDuration);
					writeField("Server Address", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(dhcpInfo.serverAddress)));
				}
			} catch (final SecurityException ignored) {
			}

			try {
				final WifiManager wifiManager = AppContext.wifiManager;
				final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					writeLine("\n======================================== WIFI\n");
					writeField("IP Address", IpAddresses.toAddressString(IpAddresses.fromLittleEndianInt(wifiInfo.getIpAddress())));
					// Link speed gets an explicit unit, e.g. 72 becomes "72 Mbps".
					writeField("Speed", wifiInfo.getLinkSpeed() + " Mbps");
					writeField("SSID", wifiInfo.getSSID());
				}
			} catch (final SecurityException ignored) { }

			if (includeLogcat) {
				writeLogcat();
			}

			// Closing flushes the buffer; it must happen before the file URI is handed to another
			// app.
			logWriter.close();

			final Intent intent = new Intent(Intent.ACTION_SEND);

			// EXTRA_EMAIL and EXTRA_CC take String arrays, so single addresses are wrapped.
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.recipient});
			if (!TextUtils.isEmpty(ccRecipient)) {
				intent.putExtra(Intent.EXTRA_CC, new String[]{this.ccRecipient});
			}

			intent.putExtra(Intent.EXTRA_SUBJECT, this.subject);
			// The authority is the package name plus ".provider", which must match the
			// FileProvider declared for this app.
			final Uri logUri = FileProvider.getUriForFile(AppContext.app, AppContext.PACKAGE_NAME + ".provider", logFile);
			intent.putExtra(Intent.EXTRA_STREAM, logUri);

			// The body appears twice: at the top of the file and again as the message text.
			if (TextUtils.isEmpty(body)) {
				intent.putExtra(Intent.EXTRA_TEXT, "");
			} else {
				intent.putExtra(Intent.EXTRA_TEXT, this.body + "\n");
			}

			// The message/rfc822 type narrows the chooser to apps that handle email.
			intent.setType("message/rfc822");

			final Intent chooserIntent = Intent.createChooser(intent, "Sending feedback");
			if (chooserIntent != null) {
				AppContext.app.startActivityOnNewTask(chooserIntent);
			}
		} catch (final IOException ignored) {}
		return null;
	}

	// Writes a section only for interfaces that have at least one address or a hardware address; a
	// SocketException ends the listing quietly, leaving sections already written.
	private void writeNetworkInfo() throws IOException {
		try {
			final Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
			while (interfaceEnumeration.hasMoreElements()) {
				final NetworkInterface networkInterface = interfaceEnumeration.nextElement();
				final StringBuilder addressBuilder = new StringBuilder();
				String spacer = "";
				final Enumeration<InetAddress> addressEnumeration = networkInterface.getInetAddresses();
				while (addressEnumeration.hasMoreElements()) {
					final String address = IpAddresses.toAddressString(addressEnumeration.nextElement());
					if (!TextUtils.isEmpty(address)) {
						addressBuilder.append(spacer).append(address);
						spacer = " ";
					}
				}
				final String addresses = addressBuilder.toString();
				final String hardwareAddress = HardwareAddress.format(networkInterface);
				if (!TextUtils.isEmpty(addresses) || !TextUtils.isEmpty(hardwareAddress)) {
					final String name = networkInterface.getDisplayName();
					writeLine("\n======================================== NETWORK INTERFACE " + name +"\n");
					writeField("Internet Address", addresses);
					writeField("Hardware Address", hardwareAddress);
				}
			}
		} catch (final SocketException ignored) {
		}
	}

	// Any failure, including an Error, is written into the report as a failure section with
	// message and stack trace instead of ending the report.
	private void writeLogcat() throws IOException {
		writeLine("\n======================================== LOGCAT\n");
		try {
			// "-d" makes logcat dump the current buffer and exit, so the read loop below reaches
			// end of stream.
			final ProcessBuilder processBuilder = new ProcessBuilder("/system/bin/logcat", "-d");
			// Merges stderr into the same stream, so error output from logcat is copied into the
			// report too.
			processBuilder.redirectErrorStream(true);
			final Process process = processBuilder.start();

			final InputStream inputStream = process.getInputStream();
			final OutputStream outputStream = process.getOutputStream();

			// Nothing is written to logcat's stdin, so it is closed at once.
			outputStream.close();

			final InputStreamReader logReader = new InputStreamReader(inputStream, AppContext.UTF_8);
			final BufferedReader logBufferedReader = new BufferedReader(logReader);
			String line;
			while (null != (line = logBufferedReader.readLine())) {
				writeLine(line);
			}

			logBufferedReader.close();
			logReader.close();
			inputStream.close();
		} catch (final Throwable e) {
			writeLine("\n======================================== LOGCAT FAILURE\n");
			writeLine(e.getMessage());
			final StackTraceElement[] stackTraceElements = e.getStackTrace();
			for (final StackTraceElement stackTraceElement : stackTraceElements) {
				writeLine(stackTraceElement);
			}
		}
	}

	// The report goes only to the one address with no CC; if the log file can't be opened, nothing
	// is sent and no error is shown.
	public static void send(final String address, final String body) {
		try {
			AppContext.executeAsync(new FeedbackTask(address, null, body), new Void[0]);
		} catch (final IOException ignored) {}
	}

	@Override
	protected final Void doInBackground(final Object[] param) {
		return buildAndSendReport();
	}

	// Writes the object's text plus a newline; null or empty text writes nothing, including no
	// blank line.
	private void writeLine(final Object line) throws IOException{
		if (line != null) {
			final String text = line.toString();
			if (!TextUtils.isEmpty(text)) {
				logWriter.write(text);
				logWriter.write("\n");
			}
		}
	}
}
