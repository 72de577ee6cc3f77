/*
 * Reads and writes one IPsec profile's settings as strings in that profile's SharedPreferences,
 * and builds new profiles from plain arguments. createProfile puts its arguments into a Bundle
 * under the ipsec.* keys. It splits each proposal through putProposal and each DH list through
 * putDhGroups, asks ProfileStore for the profile and passes the Bundle to saveSettings for that
 * profile's preferences. saveSettings writes only ALL_KEYS and encrypts ENCRYPTED_KEYS; the
 * getters read values back with fallbacks, and getPasswordOrDefault decrypts. The certificate is
 * kept apart under ipsec.cert through KeyStoreStorage and can be written out to a file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Static accessors for one IPsec profile's SharedPreferences, the twin of SslVpnSettings. Every
 * writer locks on the preferences object before it edits.
 */
public final class IpsecSettings extends ProfilePrefs
{
    /**
     * Stored profiles hold values under these exact strings, so renaming a key leaves values saved
     * earlier under the old key, where no method here reads them.
     */
    private static final String KEY_SERVER = "ipsec.server";
    private static final String KEY_DST_ADDR = "ipsec.dst-addr";
    private static final String KEY_DST_MASK = "ipsec.dst-mask";
    private static final String KEY_AUTH = "ipsec.auth";
    private static final String KEY_PSK = "ipsec.psk_x";
    private static final String KEY_LOCAL_ID = "ipsec.local-id";
    private static final String KEY_AGGRESSIVE = "ipsec.aggressive";
    private static final String KEY_XAUTH = "ipsec.xauth";
    private static final String KEY_USER = "ipsec.user";
    private static final String KEY_PASS = "ipsec.resu_x";
    private static final String KEY_VIP_CLASS = "ipsec.vip-class";
    private static final String KEY_SRC_ADDR = "ipsec.src-addr";
    private static final String KEY_SRC_MASK = "ipsec.src-mask";
    private static final String KEY_DNS_ADDR = "ipsec.dns-addr";
    private static final String KEY_CERT = "ipsec.cert";
    private static final String KEY_CERT_PASSWORD = "ipsec.cert.password";

    /**
     * The two values of ipsec.auth; createProfile picks one from usePsk.
     */
    private static final String AUTH_PSK = "psk";
    private static final String AUTH_CERT = "cert";

    /** The Diffie-Hellman groups, in the order of the ph1-dh and ph2-dh keys. */
    private static final String[] DH_GROUPS = { "1", "2", "5", "14" };

    /**
     * saveSettings encrypts the values of these keys before storing them.
     */
    public static final String[] ENCRYPTED_KEYS = {
            KEY_PSK,
            KEY_PASS
    };

    /**
     * saveSettings copies only these keys. The order is the line order of the ipsec.conf file.
     */
    public static final String[] ALL_KEYS = {
            KEY_SERVER,
            KEY_DST_ADDR,
            KEY_DST_MASK,
            KEY_AUTH,
            KEY_PSK,
            KEY_LOCAL_ID,
            KEY_AGGRESSIVE,
            "ipsec.ph1-alg.encryp-1",
            "ipsec.ph1-alg.authen-1",
            "ipsec.ph1-alg.encryp-2",
            "ipsec.ph1-alg.authen-2",
            "ipsec.ph1-alg.encryp-3",
            "ipsec.ph1-alg.authen-3",
            "ipsec.ph1-alg.encryp-4",
            "ipsec.ph1-alg.authen-4",
            "ipsec.ph1-dh.1",
            "ipsec.ph1-dh.2",
            "ipsec.ph1-dh.5",
            "ipsec.ph1-dh.14",
            KEY_XAUTH,
            KEY_USER,
            KEY_PASS,
            "ipsec.ph2-alg.encryp-1",
            "ipsec.ph2-alg.authen-1",
            "ipsec.ph2-alg.encryp-2",
            "ipsec.ph2-alg.authen-2",
            "ipsec.ph2-alg.encryp-3",
            "ipsec.ph2-alg.authen-3",
            "ipsec.ph2-alg.encryp-4",
            "ipsec.ph2-alg.authen-4",
            "ipsec.ph2-dh.1",
            "ipsec.ph2-dh.2",
            "ipsec.ph2-dh.5",
            "ipsec.ph2-dh.14",
            KEY_VIP_CLASS,
            KEY_SRC_ADDR,
            KEY_SRC_MASK,
            KEY_DNS_ADDR,
            KEY_CERT,
            KEY_CERT_PASSWORD,
            "profile.alwaysUp",
            "profile.autoConnect",
            "profile.savePassword",
    };

    /**
     * Values merged with the caller's bundle before saving. IPsec has none.
     */
    public static final Bundle DEFAULTS = new Bundle();

    /**
     * Writes the whole merged bundle through one editor while holding the preferences lock, so
     * another writer in this class can't interleave its edits. apply() updates the in-memory
     * values at once and writes the file in the background.
     */
    public static void saveSettings(final SharedPreferences preferences,
            final Bundle settings)
    {
        Bundle b1 = mergeBundles(settings, DEFAULTS);
        synchronized(preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : ALL_KEYS) {
                // A key present with a null value becomes "" and a missing key becomes null, so
                // both are skipped below. A value that is not a String also reads as null from
                // Bundle.getString. As a result, clearing a field through this method keeps the
                // old stored value.
                String value = b1.containsKey(key) ? StringUtils.nullToEmpty((String)b1.getString(key)) : null;
                // Empty or missing values are skipped, not removed.
                if (!TextUtils.isEmpty(value)) {
                    // Only the psk and password keys pass through the encryptor, so those two are
                    // never written here as plain text.
                    if (ProfilePrefs.containsString(ENCRYPTED_KEYS, key)) {
                        value = AppContext.encryptor.encrypt(value);
                    }
                    editor.putString(key, value);
                }
            }
            editor.apply();
        }
    }

    /**
     * The user is stored in plain text, unlike setPassword; a null s removes the key, as putString
     * with null does.
     */
    public static void setUsername(final SharedPreferences p, final String s)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            edit.putString(KEY_USER, s);
            edit.apply();
        }
    }

    /**
     * Locks on p like saveSettings, so this single-key edit can't interleave with a full save.
     */
    public static void setPassword(final SharedPreferences p, final String s)
    {
        synchronized(p) {
            final SharedPreferences.Editor edit = p.edit();
            // Stored encrypted, so getPasswordOrDefault must decrypt it.
            edit.putString(KEY_PASS, AppContext.encryptor.encrypt(s));
            edit.apply();
        }
    }

    /**
     * The stored server, or s when none is stored.
     */
    public static String getServerOrDefault(final SharedPreferences p, final String s)
    {
        // When nothing is stored under ipsec.server, s is returned as given, null included.
        final String preferenceString = ProfilePrefs.getPreferenceString(p, KEY_SERVER);
        return NetUtils.isEmpty(preferenceString) ? s : preferenceString;
    }

    /**
     * The stored user, or s when none is stored.
     */
    public static String getUserOrDefault(final SharedPreferences p, final String s)
    {
        final String preferenceString = ProfilePrefs.getPreferenceString(p, KEY_USER);
        return TextUtils.isEmpty(preferenceString) ? s : preferenceString;
    }

    /**
     * The stored password, or s when none is stored or the network flags turn password saving
     * off.
     */
    public static String getPasswordOrDefault(final SharedPreferences p, final String s)
    {
        String stored = "";
        // The stored value is decrypted only when the network flags allow saving passwords.
        // Otherwise stored stays "" and s is returned, even if an encrypted value is still in the
        // file.
        if (!ProfilePrefs.isSavePasswordOff(ProfilePrefs.getNetworkFlags(p))) {
            stored = AppContext.encryptor.decrypt(ProfilePrefs.getPreferenceString(p, KEY_PASS));
        }
        return TextUtils.isEmpty(stored) ? s : stored;
    }

    public static boolean isXauthEnabled(final SharedPreferences p)
    {
        // createProfile writes this value as "y" or "n", which isYes reads as true or false.
        return isYes(ProfilePrefs.getPreferenceString(p, KEY_XAUTH));
    }

    public static boolean isXauthEnabled(final String value)
    {
        return isYes(value);
    }

    /**
     * "y", "1" and "t" (any case, at the start) count as yes; anything else, or nothing, as no.
     */
    public static boolean isYes(final String value)
    {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Example: " Yes " becomes "yes" and gives true; "10" gives true; "0", "no" and "false"
        // give false. The fixed locale keeps the lowercasing independent of the device language.
        final String s = value.trim().toLowerCase(Locale.ENGLISH);
        return s.startsWith("y") || s.startsWith("1") || s.startsWith("t");
    }

    public static boolean hasCertificate(final SharedPreferences p)
    {
        final byte[] loadKeyStore = KeyStoreStorage.loadKeyStore(p, KEY_CERT);
        // True only when a non-empty keystore blob is stored under "ipsec.cert".
        return loadKeyStore != null && 0 < loadKeyStore.length;
    }

    /**
     * The password of the stored PKCS#12 certificate.
     */
    public static String getCertificate(final SharedPreferences p)
    {
        return KeyStoreStorage.loadPassword(p, KEY_CERT);
    }

    /**
     * Writes the stored PKCS#12 certificate to a file in the data directory and returns its path,
     * or "" when no certificate is stored.
     */
    public static String exportCertificateFile(final SharedPreferences p)
    {
        final byte[] pkcs12 = KeyStoreStorage.loadKeyStore(p, KEY_CERT);
        if (pkcs12 == null || pkcs12.length <= 0) {
            return "";
        }
        // The file name is fixed, so each export overwrites the previous ipsec.p12 in the data
        // directory.
        final String fileName = AppContext.dataDirectory + "/ipsec.p12";
        FileUtils.writeFile(fileName, pkcs12);
        return fileName;
    }

    /**
     * Creates the profile (or reuses the slot of the same title and source) and saves the given
     * settings into it. Each proposal is "encryption,authentication"; each DH list names the
     * groups, for example "1,2,5". Returns null when no profile could be added.
     */
    public static IpsecProfile createProfile(final String title, final String server, final String dstAddr,
            final String dstMask, final boolean usePsk, final String psk, final String localId, final boolean aggressive,
            final String ph1Proposal1, final String ph1Proposal2, final String ph1Proposal3, final String ph1Proposal4,
            final String ph1DhGroups, final boolean xauth, final String user, final String password,
            final String ph2Proposal1, final String ph2Proposal2, final String ph2Proposal3, final String ph2Proposal4,
            final String ph2DhGroups, final String vipClass, final String srcAddr, final String srcMask,
            final String dnsAddr, final ProfileSource profileSource)
    {
        // Every key is put even when its argument is null or empty; saveSettings later drops
        // those, so a missing argument leaves nothing stored for that key.
        Bundle b = new Bundle();
        b.putString(KEY_SERVER, server);
        b.putString(KEY_DST_ADDR, dstAddr);
        b.putString(KEY_DST_MASK, dstMask);
        // The psk is put for certificate auth too, so a non-empty psk is stored whichever mode is
        // chosen.
        b.putString(KEY_AUTH, usePsk ? AUTH_PSK : AUTH_CERT);
        b.putString(KEY_PSK, psk);
        b.putString(KEY_LOCAL_ID, localId);
        b.putString(KEY_AGGRESSIVE, aggressive ? "y" : "n");
        putProposal(b, "ipsec.ph1-alg", 1, ph1Proposal1);
        putProposal(b, "ipsec.ph1-alg", 2, ph1Proposal2);
        putProposal(b, "ipsec.ph1-alg", 3, ph1Proposal3);
        putProposal(b, "ipsec.ph1-alg", 4, ph1Proposal4);
        // Each DH key always gets "true" or "false", so all four are written on every save, unlike
        // empty proposal fields.
        putDhGroups(b, "ipsec.ph1-dh", ph1DhGroups);
        b.putString(KEY_XAUTH, xauth ? "y" : "n");
        b.putString(KEY_USER, user);
        b.putString(KEY_PASS, password);
        putProposal(b, "ipsec.ph2-alg", 1, ph2Proposal1);
        putProposal(b, "ipsec.ph2-alg", 2, ph2Proposal2);
        putProposal(b, "ipsec.ph2-alg", 3, ph2Proposal3);
        putProposal(b, "ipsec.ph2-alg", 4, ph2Proposal4);
        putDhGroups(b, "ipsec.ph2-dh", ph2DhGroups);
        b.putString(KEY_VIP_CLASS, vipClass);
        b.putString(KEY_SRC_ADDR, srcAddr);
        b.putString(KEY_SRC_MASK, srcMask);
        b.putString(KEY_DNS_ADDR, dnsAddr);
        // The profile is created first and its settings go to its own preferences.
        final IpsecProfile ipsecProfile = (IpsecProfile)ProfileStore.addProfile(title, IpsecProfile.PROTOCOL_TYPE.code, profileSource);
        // When ProfileStore adds no profile, nothing is saved and null is returned.
        if (ipsecProfile != null) {
            // Preferences are looked up by the profile's name, not by its title.
            final SharedPreferences preferences = AppContext.getPreferences(ipsecProfile.name);
            saveSettings(preferences, b);
        }

        return ipsecProfile;
    }

    /**
     * Splits "encryption,authentication" into the encryp-N and authen-N keys under prefix.
     */
    private static void putProposal(final Bundle b, final String prefix, final int index, final String proposal)
    {
        // Example: "aes256, sha1" gives encryp-1 "aes256" and authen-1 "sha1"; "3des" gives "3des"
        // and "". "a,b,c" splits at the first comma into "a" and "b,c". Null gives two empty
        // values, which saveSettings skips.
        final String value = StringUtils.nullToEmpty(proposal);
        final int comma = value.indexOf(',');
        final String encryption = comma >= 0 ? value.substring(0, comma) : value;
        final String authentication = comma >= 0 ? value.substring(comma + 1) : "";
        b.putString(prefix + ".encryp-" + index, encryption.trim());
        b.putString(prefix + ".authen-" + index, authentication.trim());
    }

    /**
     * Sets each group key under prefix to "true" or "false", by whether the comma list names it.
     */
    private static void putDhGroups(final Bundle b, final String prefix, final String groups)
    {
        // Example: "1, 5" sets .1 true, .2 false, .5 true and .14 false. Names outside DH_GROUPS,
        // such as "19", are ignored. Null splits into one "" and sets all four false.
        final String[] named = StringUtils.nullToEmpty(groups).split(",");
        for (String group : DH_GROUPS) {
            boolean found = false;
            for (String n : named) {
                if (group.equals(n.trim())) {
                    found = true;
                }
            }
            b.putString(prefix + "." + group, found ? "true" : "false");
        }
    }
}
