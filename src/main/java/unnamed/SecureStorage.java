/*
 * Keeps string values encrypted in a named preferences file. putString encrypts through
 * AppContext.encryptor before it writes, and getString decrypts what it reads, so both depend on
 * the same encryptor.
 */
package unnamed;

import android.content.SharedPreferences;

@SuppressWarnings({"unused"})
public final class SecureStorage {
    public final String name;

    public SecureStorage() {
        this("vault-storage");
    }

    public SecureStorage(String name) {
        this.name = name;
    }

    public final String getString(String name) {
        String cipher;
        cipher = AppContext.getPreferences(this.name).getString(name, null);
        // A missing key returns null without calling decrypt.
        return cipher != null ? AppContext.encryptor.decrypt(cipher) : null;
    }

    public final void putString(String name, String value) {
        String cipher = AppContext.encryptor.encrypt(value);
        SharedPreferences preferences = AppContext.getPreferences(this.name);
        synchronized (preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(name, cipher);
            editor.apply();
        }
    }
}
