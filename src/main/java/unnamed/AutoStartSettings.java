/*
 * Keeps the auto-start switch as a "y"/"n" string and remembers the last connected IPsec or SSL
 * profile by its title and origin code, all in the app's shared preferences. saveConnectedVpn
 * writes that pair and findConnectedVpn matches it back against a profile list. The static block
 * sets auto-start to "y" when the class is first loaded, so isAutoStart reads true until
 * setAutoStart(false) is called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

public final class AutoStartSettings {
    /**
     * Same key the methods below use as a literal, so keep the two in step if it changes.
     */
    public static final String[] AUTO_START_KEYS = {"auto-start"};

    static {
        SharedPreferences preferences = AppContext.preferences;
        synchronized (preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            // An empty value counts as missing too, so both absent and "" become the default "y",
            // while an existing "n" is kept.
            if (TextUtils.isEmpty(preferences.getString("auto-start", null))) {
                editor.putString("auto-start", "y");
            }

            editor.apply();
        }
    }

    public static StoredVpnProfile findConnectedVpn(ProfileList2 profiles) {
        if (profiles == null) {
            return null;
        }

        SharedPreferences preferences = AppContext.preferences;
        String storedTitle = preferences.getString("connected-vpn-title", null);
        String storedSource = preferences.getString("connected-vpn-source", null);
        // Missing values become "" and both comparisons ignore case, so a stored "Home" matches a
        // profile titled "HOME" with the same origin code. The first match in iteration order
        // wins.
        String title = StringUtils.nullToEmpty(storedTitle);
        String source = StringUtils.nullToEmpty(storedSource);
        Iterator iterator = profiles.iterator();
        while (iterator.hasNext()) {
            StoredVpnProfile profile = (StoredVpnProfile) iterator.next();
            if (source.equalsIgnoreCase(profile.origin.code) && title.equalsIgnoreCase(profile.title)) {
                return profile;
            }
        }

        return null;
    }

    public static boolean isAutoStart() {
        // Only the exact lowercase "y" counts as enabled, so "Y" or "n" read as false.
        return "y".equals(AppContext.preferences.getString("auto-start", null));
    }

    public static void saveConnectedVpn(StoredVpnProfile profile) {
        // Only IPsec and SSL profiles are recorded; for any other type the previously stored pair
        // stays as it was.
        switch (profile.type) {
            case IPSEC:
            case SSL: {
                SharedPreferences preferences = AppContext.preferences;
                synchronized (preferences) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("connected-vpn-title", profile.title);
                    editor.putString("connected-vpn-source", profile.origin.code);
                    editor.apply();
                }
                break;
            }
            default:
                break;
        }
    }

    public static void setAutoStart(boolean enabled) {
        SharedPreferences preferences = AppContext.preferences;
        synchronized (preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("auto-start", enabled ? "y" : "n");
            editor.apply();
        }
    }
}
