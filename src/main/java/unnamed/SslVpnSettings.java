/*
 * Reads and writes the SSL VPN settings of one profile in its SharedPreferences. saveSettings
 * stores a bundle of keyed values and encrypts those listed in ENCRYPTED_KEYS; the single-value
 * save methods each write one key. The resolve methods prefer a value supplied by the caller and
 * fall back to the stored one. Every writer locks on the preferences object and commits with
 * apply.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

public final class SslVpnSettings extends ProfilePrefs
{

    private static final String KEY_SERVER = "ssl.server";

    private static final String KEY_PORT = "ssl.port";

    private static final String KEY_USER = "ssl.user";

    private static final String KEY_PASS = "ssl.resu_x";

    private static final String KEY_REMEMBER_PASS = "profile.savePassword";
    private static final String KEY_STORED_SERVER = "sslserver.cert";
    private static final String KEY_PROMPT_CERT = "ssl.promptCert";
    private static final String KEY_ALWAYS_UP = "profile.alwaysUp";
    private static final String KEY_AUTO_CONNECT = "profile.autoConnect";
    private static final String KEY_SERVER_CERT_CHECK = "profile.serverCertCheck";

    /**
     * Keys whose values saveSettings passes through AppContext.encryptor before storing;
     * resolvePassword decrypts the same key.
     */
    public static final String[] ENCRYPTED_KEYS = {
            KEY_PASS
    };

    /**
     * Keys that saveSettings copies from the bundle. 'ssl.cert' is not among them, so saveSettings
     * never writes the certificate.
     */
    public static final String[] ALL_KEYS = {
            KEY_SERVER,
            KEY_PORT,
            KEY_USER,
            KEY_PASS,
            KEY_ALWAYS_UP,
            KEY_AUTO_CONNECT,
            KEY_REMEMBER_PASS,
            KEY_STORED_SERVER,
            KEY_PROMPT_CERT,
            KEY_SERVER_CERT_CHECK,
    };

    /**
     * Merged with the incoming bundle by saveSettings; holds only the port default '443'.
     */
    public static final Bundle DEFAULTS = new Bundle();

    static {
        DEFAULTS.putString(KEY_PORT, "443");
    }

    public static void saveSettings(final SharedPreferences preferences,
            final Bundle settings)
    {
        Bundle b1 = mergeBundles(settings, DEFAULTS);
        synchronized(preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : ALL_KEYS) {
                // Absent keys give null and stored null strings give ''. Both fail the isEmpty
                // check, so an empty value never overwrites or removes what is already stored.
                String value = b1.containsKey(key) ? StringUtils.nullToEmpty((String)b1.getString(key)) : null;
                if (!TextUtils.isEmpty(value)) {
                    if (ProfilePrefs.containsString(ENCRYPTED_KEYS, key)) {
                        value = AppContext.encryptor.encrypt(value);
                    }
                    editor.putString(key, value);
                }
            }
            // apply writes asynchronously. The lock only orders callers that synchronise on the
            // same preferences object.
            editor.apply();
        }
    }

    public static void savePromptCert(final SharedPreferences p, final boolean b)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            // Putting null removes the key in SharedPreferences, so false clears the setting
            // instead of storing a value.
            edit.putString("ssl.promptCert", b ? "y" : null);
            edit.apply();
        }
    }

    public static void savePassword(final SharedPreferences p, final String s)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            // Stored encrypted under the same key that saveSettings encrypts, so resolvePassword
            // can decrypt it.
            edit.putString("ssl.resu_x", AppContext.encryptor.encrypt(s));
            edit.apply();
        }
    }

    public static void saveServer(final SharedPreferences p, final String s)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            edit.putString("ssl.server", s);
            edit.apply();
        }
    }

    public static void saveUser(final SharedPreferences p, final String s)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            edit.putString("ssl.user", s);
            edit.apply();
        }
    }

    public static void saveServerCertificate(final SharedPreferences p, final String s)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            edit.putString("sslserver.cert", s);
            edit.apply();
        }
    }

    /**
     * True only when a keystore is stored under 'ssl.cert' and it holds at least one byte.
     */
    public static boolean hasCertificate(final SharedPreferences p)
    {
        final byte[] loadKeyStore = KeyStoreStorage.loadKeyStore(p, "ssl.cert");
        return loadKeyStore != null && 0 < loadKeyStore.length;
    }

    /**
     * Creates a profile of SslVpnProfile's default type named s. It stores server, port (s2), user
     * (s3) and password (s4) through saveSettings, which encrypts the password and skips empty
     * values. If addProfile returns null, nothing is saved and null is returned.
     */
    public static SslVpnProfile saveProfileCredentials(final String s, String resolveServer, final String s2, final String s3, final String s4, final ProfileSource profileSource)
    {
        Bundle b = new Bundle();
        b.putString("ssl.server", resolveServer);
        b.putString("ssl.port", s2);
        b.putString("ssl.user", s3);
        b.putString("ssl.resu_x", s4);
        final SslVpnProfile sslVpnProfile = (SslVpnProfile)ProfileStore.addProfile(s, SslVpnProfile.DEFAULT_TYPE.code, profileSource);
        if (sslVpnProfile != null) {
            final SharedPreferences preferences = AppContext.getPreferences(sslVpnProfile.name);
            saveSettings(preferences, b);
        }

        return sslVpnProfile;
    }

    /**
     * Returns the password stored with the 'ssl.cert' keystore; SslTunnelConnector passes it on as
     * the certificate password.
     */
    public static String getCertificateText(final SharedPreferences p)
    {
        return KeyStoreStorage.loadPassword(p, "ssl.cert");
    }

    public static byte[] getCertificateBytes(final SharedPreferences p)
    {
        return KeyStoreStorage.loadKeyStore(p, "ssl.cert");
    }

    public static String getServerCertificate(final SharedPreferences p)
    {
        return ProfilePrefs.getPreferenceString(p, "sslserver.cert");
    }

    public static String resolveServer(final SharedPreferences p, String s)
    {
        final String preferenceString = ProfilePrefs.getPreferenceString(p, "ssl.server");
        if (NetUtils.isEmpty(s)) {
            if (!NetUtils.isEmpty(preferenceString)) {
                s = preferenceString;
            } else {
                s = "0.0.0.0";
            }
        }

        return s;
    }

    /**
     * An empty argument is replaced by the stored 'ssl.user', with no further default.
     */
    public static String resolveUser(final SharedPreferences p, String s)
    {
        if (TextUtils.isEmpty(s)) {
            s = ProfilePrefs.getPreferenceString(p, "ssl.user");
        }

        return s;
    }

    /**
     * A non-empty argument is returned as is. Otherwise the result is '' when the network flags
     * have saving the password turned off, and the decrypted stored 'ssl.resu_x' when they do not.
     */
    public static String resolvePassword(final SharedPreferences p, final String s)
    {
        String s2 = s;
        if (TextUtils.isEmpty(s)) {
            if (ProfilePrefs.isSavePasswordOff(ProfilePrefs.getNetworkFlags(p))) {
                s2 = "";
            } else {
                s2 = AppContext.encryptor.decrypt(ProfilePrefs.getPreferenceString(p, "ssl.resu_x"));
            }
        }

        return s2;
    }

    /**
     * Parses the stored 'ssl.port'. For example, '8443' gives 8443, while a missing or non-numeric
     * value gives 0. createConnection later turns any final port outside 1..65535 into 443.
     */
    public static int getPort(final SharedPreferences p)
    {
        int i = 0;
        final String preferenceString = ProfilePrefs.getPreferenceString(p, "ssl.port");
        try {
            i = Integer.parseInt(preferenceString);
        }
        catch (NumberFormatException ex) {
            // an invalid port is reported as 0
        }
        return i;
    }

    /**
     * Any stored value starting with 'y' counts as on; savePromptCert writes exactly 'y'.
     */
    public static boolean isPromptCert(final SharedPreferences p)
    {
        return ProfilePrefs.getPreferenceString(p, "ssl.promptCert").startsWith("y");
    }
}
