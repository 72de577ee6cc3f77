/*
 * Wraps the entries of one preference file, read with getAll at construction, and serves them as
 * strings, booleans, flag lists and decrypted secrets. Every getter goes through getString, which
 * yields "" for a missing key, so callers get empty values rather than null unless a method maps
 * empty to null or to a default.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Locale;
import java.util.Map;

final class ProfileSettings {
    public final String title;
    public final ProfileType type;
    private final Map values;

    public ProfileSettings(String title, ProfileType type, SharedPreferences preferences) {
        super();
        this.title = StringUtils.nullToEmpty(title);
        this.type = type;
        this.values = preferences.getAll();
    }

    // Values under the first key are encrypted with the app's encryptor; the second key holds the older form.
    private String getDecryptedString(String encryptedKey, String legacyKey) {
        String encrypted = this.getString(encryptedKey);
        String result;
        if (!TextUtils.isEmpty(encrypted)) {
            result = AppContext.encryptor.decrypt(encrypted);
        }
        else {
            String legacy = this.getString(legacyKey);
            // When both keys are empty the result is "", which callers treat as absent.
            result = !TextUtils.isEmpty(legacy) ? CipherKeys.cipher.decrypt(legacy) : "";
        }

        return result;
    }

    public final Boolean getOptionalBoolean(String key, Boolean defaultValue) {
        Boolean result;
        // The value is lowercased first, so anything starting with n, 0 or f in any case is false
        // ("No", "0", "False"), and any other non-empty value is true ("yes", "1", "on").
        String value = this.getString(key).toLowerCase(Locale.ENGLISH);
        if (TextUtils.isEmpty(value)) {
            result = defaultValue;
        }
        else if ((!value.startsWith("n")) && ((!value.startsWith("0")) && (!value.startsWith("f")))) {
            result = Boolean.TRUE;
        }
        else {
            result = Boolean.FALSE;
        }

        return result;
    }

    public final String getFlagList(String group1Key, String group2Key, String group5Key, String group14Key) {
        String group1 = this.getBoolean(group1Key) ? "1" : null;
        String group2 = this.getBoolean(group2Key) ? "2" : null;
        String group5 = this.getBoolean(group5Key) ? "5" : null;
        return StringUtils.join(",", group1, group2, group5, this.getBoolean(group14Key) ? "14" : null);
    }

    public final byte[] getCertificateBytes(String prefix) {
        String encoded = this.getDecryptedString(prefix + ".pkcs12_x", prefix + ".pkcs12");
        // Flag 0 is Base64.DEFAULT; empty decrypted text gives null, which makes applyCertificate
        // skip storing.
        byte[] bytes = TextUtils.isEmpty(encoded) ? null : Base64.decode(encoded, 0);
        return bytes;
    }

    public final String getPassword(String prefix) {
        return this.getDecryptedString(prefix + ".passwd_x", prefix + ".passwd");
    }

    public final String getStringWithFallback(String encryptedKey, String legacyKey, String plainKey) {
        String value = this.getDecryptedString(encryptedKey, legacyKey);
        // The plain key is read only when both encrypted forms are empty.
        return TextUtils.isEmpty(value) ? this.getString(plainKey) : value;
    }

    public final boolean getBoolean(String key) {
        // Missing or empty values read as false.
        return this.getOptionalBoolean(key, Boolean.valueOf(false)).booleanValue();
    }

    public final String getString(String key) {
        return StringUtils.getOrEmpty(this.values, key);
    }

    public final String getJoinedStrings(String firstKey, String secondKey) {
        return StringUtils.join(",", this.getString(firstKey), this.getString(secondKey));
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
