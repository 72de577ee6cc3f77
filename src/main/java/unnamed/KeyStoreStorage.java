/*
 * Stores PKCS12 key stores by alias. A SharedPreferences list maps a list key to an alias, and
 * AppContext.globalState keeps the Base64 bytes, password and summary under keys built from that
 * alias. saveKeyStore writes the alias first and then the three values. Each loader looks the
 * alias up again by list key and reads one value. listAliases and getFirstAlias open the PKCS12
 * bytes with the password to read the first alias.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

public final class KeyStoreStorage {

    public static boolean saveKeyStore(SharedPreferences listState, String listKey, byte[] pkcs12Bytes, String passwd, String keyAlias,
            String summary) {
        // With a null keyAlias the first alias in the store is used. getFirstAlias gives "" for
        // null bytes, a null password or an empty store, and null when loading throws; a null
        // alias makes putAlias fail, and nothing is saved.
        keyAlias = keyAlias == null ? getFirstAlias(pkcs12Bytes, passwd) : keyAlias;
        if (!putAlias(listState, listKey, keyAlias)) {
            return false;
        }
        // Null or empty bytes store null; otherwise the bytes are stored as Base64 without padding
        // or line breaks, and loadKeyStore decodes them with the DEFAULT flags.
        AppContext.globalState.putString(keyAlias + ".pkcs12",
                (pkcs12Bytes == null || pkcs12Bytes.length <= 0) ? null : Base64.encodeToString(pkcs12Bytes, Base64.NO_PADDING | Base64.NO_WRAP));
        AppContext.globalState.putString(keyAlias + ".passwd", passwd);
        AppContext.globalState.putString(keyAlias + ".summary", summary);
        return true;
    }

    public static byte[] loadKeyStore(SharedPreferences listState, String listKey) {
        // A missing list entry gives a null alias, and string concatenation then looks up the key
        // "null.pkcs12".
        String keyAlias = listState.getString(listKey, null);
        String pkcs12Base64 = AppContext.globalState.getString(keyAlias + ".pkcs12");

        byte[] pkcs12 = null;
        // Returns null when nothing was stored or the stored text is empty.
        if (!TextUtils.isEmpty(pkcs12Base64)) {
            pkcs12 = Base64.decode(pkcs12Base64, Base64.DEFAULT);
        }
        return pkcs12;
    }

    /**
     * Returns the first alias and its X.509 subject name as a two-element array; each stays ""
     * when the store has no alias or the certificate is not X.509. Null bytes, a null password or
     * any load failure, such as a wrong password, give null.
     */
    public static String[] listAliases(byte[] pkcs12, String passwd) {
        if (pkcs12 == null) {
            return null;
        }
        if (passwd == null) {
            return null;
        }
        String[] aliasAndName = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pkcs12);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(bis, passwd.toCharArray());
            aliasAndName = new String[2];
            aliasAndName[0] = "";
            aliasAndName[1] = "";
            Enumeration<String> aliases = keyStore.aliases();
            if (aliases.hasMoreElements()) {
                // Only the first alias from the enumeration is read; later entries are ignored.
                String alias = aliasAndName[0] = aliases.nextElement();
                Certificate cert = keyStore.getCertificate(alias);
                if (cert instanceof X509Certificate) {
                    X509Certificate x509 = (X509Certificate) cert;
                    aliasAndName[1] = x509.getSubjectDN().getName();
                }
            }
        }
        catch (Exception e) {
            return null;
        }
        return aliasAndName;
    }

    public static String loadPassword(SharedPreferences listState, String listKey) {
        String keyAlias = listState.getString(listKey, null);
        String password = AppContext.globalState.getString(keyAlias + ".passwd");
        return password;
    }

    private static String getFirstAlias(byte[] pkcs12, String passwd) {
        if (pkcs12 == null) {
            return "";
        }
        if (passwd == null) {
            return "";
        }
        String keyAlias = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pkcs12);
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(bis, passwd.toCharArray());
            Enumeration<String> aliases = keyStore.aliases();
            keyAlias = aliases.hasMoreElements() ? aliases.nextElement() : "";
        }
        catch (Exception e) {
        }
        return keyAlias;
    }

    private static boolean putAlias(SharedPreferences listState, String listKey, String keyAlias) {
        if (keyAlias == null) {
            return false;
        }
        // Locks on the preferences object so callers sharing it do not interleave edits; apply
        // updates the in-memory values at once and writes to disk in the background.
        synchronized (listState) {
            SharedPreferences.Editor editor = listState.edit();
            editor.putString(listKey, keyAlias);
            editor.apply();
        }
        return true;
    }

    public static String loadSummary(SharedPreferences keyStoreList, String position) {
        // Unlike the other loaders, a missing entry gives the alias "", so the key looked up
        // becomes ".summary".
        String keyAlias = keyStoreList.getString(position, "");
        String summary = AppContext.globalState.getString(keyAlias + ".summary");
        return summary;
    }

}
