/*
 * Generates ipsec.conf in the app data directory from the IPsec profile stored in a set of shared
 * preferences. writeConfig reads the profile bundle and builds a writer whose constructor
 * registers one ConfigEntry per setting key. writeFile then opens the file, writes a section
 * header and walks IpsecSettings.ALL_KEYS, letting each registered entry append its line. Entries
 * share the writer's extras, preferences and FileWriter, so their write methods only work during
 * writeFile.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;

public final class IpsecConfigWriter {
	private static final String FILENAME = AppContext.dataDirectory + "/ipsec.conf";

	final Bundle extras;
	final SharedPreferences preferences;

	/**
	 * Maps setting key to its entry. Output order comes from IpsecSettings.ALL_KEYS, not insertion
	 * order, and keys missing from this map produce no line.
	 */
	private final LinkedHashMap fields = new LinkedHashMap();
	/**
	 * Non-null only while writeFile runs; reset to null in its finally block.
	 */
	FileWriter writer;

	private IpsecConfigWriter(String server, String user, String password, Bundle extras,
			SharedPreferences preferences) {
		this.extras = extras;
		this.preferences = preferences;
		// The caller's server and user are passed to the preference lookups as defaults.
		fields.put("ipsec.server", new ServerEntry(this, server));
		fields.put("ipsec.dst-addr", new PlainEntry(this, "dst-addr", "ipsec.dst-addr"));
		fields.put("ipsec.dst-mask", new PlainEntry(this, "dst-mask", "ipsec.dst-mask"));
		fields.put("ipsec.auth", new PlainEntry(this, "auth", "ipsec.auth"));
		fields.put("ipsec.psk_x", new PlainEntry(this, "key", "ipsec.psk_x"));
		fields.put("ipsec.local-id", new PlainEntry(this, "local-id", "ipsec.local-id"));
		fields.put("ipsec.aggressive", new PlainEntry(this, "aggressive", "ipsec.aggressive"));

		// Each phase-1 slot key gets its own entry under the same name, so several ph1-alg lines
		// can appear, one per slot key listed in ALL_KEYS.
		fields.put("ipsec.ph1-alg.encryp-1", new AlgorithmEntry(this, "ph1-alg", "ipsec.ph1-alg.encryp-1",
				"ipsec.ph1-alg.authen-1"));
		fields.put("ipsec.ph1-alg.encryp-2", new AlgorithmEntry(this, "ph1-alg", "ipsec.ph1-alg.encryp-2",
				"ipsec.ph1-alg.authen-2"));
		fields.put("ipsec.ph1-alg.encryp-3", new AlgorithmEntry(this, "ph1-alg", "ipsec.ph1-alg.encryp-3",
				"ipsec.ph1-alg.authen-3"));
		fields.put("ipsec.ph1-alg.encryp-4", new AlgorithmEntry(this, "ph1-alg", "ipsec.ph1-alg.encryp-4",
				"ipsec.ph1-alg.authen-4"));
		// Only the group-1 key is registered. That one entry reads all four group flags and emits
		// a single ph1-dh line.
		fields.put("ipsec.ph1-dh.1", new DhGroupEntry(this, "ph1-dh", "ipsec.ph1-dh.1", "ipsec.ph1-dh.2",
				"ipsec.ph1-dh.5", "ipsec.ph1-dh.14"));

		fields.put("ipsec.xauth", new XauthEntry(this, "xauth", "ipsec.xauth", "ipsec.auth"));
		fields.put("ipsec.user", new UserEntry(this, user));

		fields.put("ipsec.ph2-alg.encryp-1", new AlgorithmEntry(this, "ph2-alg", "ipsec.ph2-alg.encryp-1",
				"ipsec.ph2-alg.authen-1"));
		fields.put("ipsec.ph2-alg.encryp-2", new AlgorithmEntry(this, "ph2-alg", "ipsec.ph2-alg.encryp-2",
				"ipsec.ph2-alg.authen-2"));
		fields.put("ipsec.ph2-alg.encryp-3", new AlgorithmEntry(this, "ph2-alg", "ipsec.ph2-alg.encryp-3",
				"ipsec.ph2-alg.authen-3"));
		fields.put("ipsec.ph2-alg.encryp-4", new AlgorithmEntry(this, "ph2-alg", "ipsec.ph2-alg.encryp-4",
				"ipsec.ph2-alg.authen-4"));
		fields.put("ipsec.ph2-dh.1", new DhGroupEntry(this, "ph2-dh", "ipsec.ph2-dh.1", "ipsec.ph2-dh.2",
				"ipsec.ph2-dh.5", "ipsec.ph2-dh.14"));
		fields.put("ipsec.vip-class", new PlainEntry(this, "vip-class", "ipsec.vip-class"));
		fields.put("ipsec.src-addr", new PlainEntry(this, "src-addr", "ipsec.src-addr"));
		fields.put("ipsec.src-mask", new PlainEntry(this, "src-mask", "ipsec.src-mask"));
		fields.put("ipsec.dns-addr", new PlainEntry(this, "dns-addr", "ipsec.dns-addr"));

		// Certificate entries exist only when the preferences contain ipsec.cert; otherwise no
		// cert-path or cert-pw line is written.
		if (this.preferences.contains("ipsec.cert")) {
			fields.put("ipsec.cert", new CertPathEntry(this, "cert-path", "ipsec.cert"));
			fields.put("ipsec.cert.password",
					new CertPasswordEntry(this, "cert-pw", IpsecSettings.getCertificate(preferences)));
		}
	}

	/**
	 * Returns whether the file was written without any exception.
	 */
	public static boolean writeConfig(SharedPreferences preferences, String server, String user, String password) {
		final Bundle profile = ProfilePrefs.readProfileBundle(preferences, ProfileType.IPSEC);
		IpsecConfigWriter builder = new IpsecConfigWriter(server, user, password, profile, preferences);
		return builder.writeFile();
	}

	private boolean writeFile() {
		try {
			// FileWriter replaces any existing contents. If an entry throws partway, the file
			// keeps only the lines written so far.
			writer = new FileWriter(FILENAME);
			writer.write("[FortiClient]\n");
			for (String key : IpsecSettings.ALL_KEYS) {
				if (fields.containsKey(key)) {
					((ConfigEntry) fields.get(key)).write();
				}
			}
		} catch (Throwable t) {
			// Any Throwable from an entry, runtime errors included, is reported as false instead
			// of propagating.
			return false;
		} finally {
			// Closing in finally flushes the output on both paths. A close failure is swallowed,
			// so the method can still return true.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {

				}
				writer = null;
			}
		}
		return true;
	}
}
