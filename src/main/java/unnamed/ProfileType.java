/*
 * Kinds of stored profile, saved by code string, where fromCode matches case-insensitively and
 * falls back to UNKNOWN. Only IPSEC and SSL set preferenceKeys. It holds their encrypted-key list,
 * which ProfilePrefs.readProfileBundle uses to choose the values to decrypt. The full key list and
 * the defaults are accepted but not stored.
 */
package unnamed;

import android.os.Bundle;

public enum ProfileType {
	UNKNOWN("unknown"),
	DELETED("deleted"),
	IPSEC("ipsec", IpsecSettings.ALL_KEYS, IpsecSettings.ENCRYPTED_KEYS, IpsecSettings.DEFAULTS),
	SSL("ssl", SslVpnSettings.ALL_KEYS, SslVpnSettings.ENCRYPTED_KEYS, SslVpnSettings.DEFAULTS),
	WEBFILTER("webfilter"),
	ENDPOINT("endpoint");
	
    public final String code;
    public final String[] preferenceKeys;

    public static ProfileType fromCode(String name) {
        for (ProfileType type : values()) {
            if (type.code.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
    
    ProfileType(String code) {
        this.code = code;
        preferenceKeys = null;
    }

	private ProfileType(String code, String[] allKeys, String[] encryptedKeys, Bundle defaults) {
        this.code = code;
        preferenceKeys = encryptedKeys;
    }
}
