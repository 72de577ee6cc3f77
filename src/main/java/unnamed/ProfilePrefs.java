/*
 * Static helpers that read and write one profile's settings in its SharedPreferences file. The
 * alwaysUp, savePassword and autoConnect options are each stored as a "y"/"n" value plus a
 * matching "profile.show.*" visibility key. Network flags are stored as a letter string and parsed
 * back into OptionFlags. Writers and readers synchronize on the preferences object, so a
 * multi-step update such as saveNetworkFlags is not interleaved with other code that locks the
 * same object. The Bundle helpers turn stored values into strings and decrypt keys the ProfileType
 * marks as encrypted.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

public abstract class ProfilePrefs {
    /**
     * Every non-null entry becomes a string through toString, so a stored boolean becomes "true"
     * or "false". Keys listed in type.preferenceKeys, which ProfileType fills with its
     * encrypted-key list, go through AppContext.encryptor.decrypt first.
     */
    public static Bundle readProfileBundle(SharedPreferences preferences, ProfileType type) {
        Bundle bundle = new Bundle();
        Map<String, ?> allEntries = preferences.getAll();
        for (String key : allEntries.keySet()) {
            Object value = allEntries.get(key);
            if (value != null) {
                String stringValue = StringUtils.nullToEmpty(value.toString());
                if (containsString(type.preferenceKeys, key)) {
                    stringValue = AppContext.encryptor.decrypt(stringValue);
                }
                bundle.putString(key, stringValue);
            }
        }
        return bundle;
    }
    /**
     * Fills gaps in base from extra. A key is copied only when base lacks it or holds an empty
     * string, and only when extra's value is non-empty. Example: base {host:""} and extra
     * {host:"a", port:""} give {host:"a"}, and port is not added. A null base becomes a new
     * Bundle, so the result is never null.
     */
    public static Bundle mergeBundles(Bundle base, Bundle extra) {
        if (base == null) {
            base = new Bundle();
        }
        if (extra != null) {
            for (String key : extra.keySet()) {
                String stringValue = StringUtils.nullToEmpty(extra.getString(key));
                if (!base.containsKey(key) || TextUtils.isEmpty(base.getString(key))) {
                    if (!TextUtils.isEmpty(stringValue)) {
                        base.putString(key, stringValue);
                    }
                }
            }
        }
        return base;
    }
    
    public static void saveNetworkFlags(SharedPreferences preferences, OptionFlags flags) {
        //profile.networkFlags
        
        int temp = 0;
        // Example: udpEnabled TRUE, cipherEnabled null, proxyEnabled FALSE produce "Up".
        StringBuilder builder = new StringBuilder(4);

        // One letter per flag: upper case when set, lower case when cleared, none when unset.
        if (Boolean.TRUE == flags.udpEnabled)
        	temp = 'U';
        else if (Boolean.FALSE == flags.udpEnabled)
        	temp = 'u';
        if (temp != 0)
        	builder.append((char) temp);

        if (Boolean.TRUE == flags.cipherEnabled)
        	temp = 'C';
        else if (Boolean.FALSE == flags.cipherEnabled)
        	temp = 'c';
        else
        	temp = 0;
        if (temp != 0)
        	builder.append((char) temp);

        if (Boolean.TRUE == flags.proxyEnabled)
        	temp = 'P';
        else if (Boolean.FALSE == flags.proxyEnabled)
        	temp = 'p';
        else
        	temp = 0;
        if (temp != 0)
        	builder.append((char) temp);

        String flagString = builder.toString();
        // apply updates the in-memory preferences at once, so the isAlwaysUp, isSavePassword and
        // isAutoConnect reads below already see the new flag string. An option keeps its current
        // value and is shown only when its flag is TRUE. Otherwise both its value and its
        // visibility are written as "n". Example: UDP TRUE with proxy FALSE stores alwaysUp "n"
        // but shows it, because isAlwaysUp returns false whenever proxy is FALSE.
        synchronized (preferences) {
            Editor editor = preferences.edit();
            editor.putString("profile.networkFlags", flagString);
            editor.apply();

            if (Boolean.TRUE == flags.udpEnabled) {
            	putAlwaysUp(preferences, Boolean.valueOf(isAlwaysUp(preferences)), Boolean.TRUE);
            } else {
            	putAlwaysUp(preferences, Boolean.FALSE, Boolean.FALSE);
            }
            if (Boolean.TRUE == flags.proxyEnabled) {
            	putSavePassword(preferences, Boolean.valueOf(isSavePassword(preferences)), Boolean.TRUE);
            } else {
            	putSavePassword(preferences, Boolean.FALSE, Boolean.FALSE);
            }
            if (Boolean.TRUE == flags.cipherEnabled) {
            	putAutoConnect(preferences, Boolean.valueOf(isAutoConnect(preferences)), Boolean.TRUE);
            } else {
            	putAutoConnect(preferences, Boolean.FALSE, Boolean.FALSE);
            }
        }
    }
    
    /**
     * A null argument writes null, which SharedPreferences.Editor treats as removing that key.
     */
    public static void putAlwaysUp(SharedPreferences preferences, Boolean value, Boolean preference) {
        synchronized (preferences) {
            Editor editor = preferences.edit();
            if (value != null) {
                editor.putString("profile.alwaysUp", value.booleanValue() ? "y" : "n");
            } else {
                editor.putString("profile.alwaysUp", null);
            }
            if (preference != null) {
                editor.putString("profile.show.alwaysUp", preference.booleanValue() ? "y" : "n");
            } else {
                editor.putString("profile.show.alwaysUp", null);
            }
            editor.apply();
        }
    }
    
    /**
     * A null array gives false. The key must be non-null, because key.equals is called on it.
     */
    public static boolean containsString(String[] array, String key) {
        if (array != null) {
            for (String s : array) {
                if (key.equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Same storage pattern as putAlwaysUp, applied to the autoConnect keys.
     */
    public static void putAutoConnect(SharedPreferences preferences, Boolean value, Boolean preference) {
        synchronized (preferences) {
            Editor editor = preferences.edit();
            if (value != null) {
                editor.putString("profile.autoConnect", value.booleanValue() ? "y" : "n");
            } else {
                editor.putString("profile.autoConnect", null);
            }
            if (preference != null) {
                editor.putString("profile.show.autoConnect", preference.booleanValue() ? "y" : "n");
            } else {
                editor.putString("profile.show.autoConnect", null);
            }
            editor.apply();
        }
    }
    
    /**
     * Only explicit FALSE values block always-up; a null flag, meaning unset, does not.
     */
    private static boolean isAlwaysUpBlocked(SharedPreferences sharedPrefs, OptionFlags flags) {
        return Boolean.FALSE == flags.udpEnabled || isSavePasswordOff(flags);
    }
    /**
     * Unlike the other two setters, this also clears the saved password through SslVpnSettings
     * whenever show is not TRUE, including null. That clearing happens after the lock is released.
     */
    public static void putSavePassword(SharedPreferences preferences, Boolean value, Boolean show) {
        synchronized (preferences) {
            Editor editor = preferences.edit();
            if (value != null) {
                editor.putString("profile.savePassword", value.booleanValue() ? "y" : "n");
            } else {
                editor.putString("profile.savePassword", null);
            }
            if (show != null) {
                editor.putString("profile.show.savePassword", show.booleanValue() ? "y" : "n");
            } else {
                editor.putString("profile.show.savePassword", null);
            }
            editor.apply();
        }
        if (show != Boolean.TRUE) {
            SslVpnSettings.savePassword(preferences, "");
        }
    }

    /**
     * With no stored visibility, the option is enabled only when the UDP flag is TRUE. Otherwise
     * it needs a "y" visibility and a UDP flag that is not explicitly FALSE, so "y" with a null
     * flag gives true.
     */
    public static boolean isAlwaysUpEnabled(SharedPreferences sharedPrefs, OptionFlags flags) {
        synchronized (sharedPrefs) {
            String showAlwaysUp = getPreferenceString(sharedPrefs, "profile.show.alwaysUp");
            if (TextUtils.isEmpty(showAlwaysUp)) {
                return Boolean.TRUE == flags.udpEnabled;
            }
            return showAlwaysUp.startsWith("y") && Boolean.FALSE != flags.udpEnabled;
        }
    }
    
    /**
     * Same rule as isAlwaysUpBlocked, but checks the cipher flag instead of UDP.
     */
    private static boolean isAutoConnectBlocked(SharedPreferences sharedPrefs, OptionFlags flags) {
        return Boolean.FALSE == flags.cipherEnabled || isSavePasswordOff(flags);
    }
    public static boolean isAutoConnectEnabled(SharedPreferences sharedPrefs, OptionFlags flags) {
        synchronized (sharedPrefs) {
            String showAutoConnect = getPreferenceString(sharedPrefs, "profile.show.autoConnect");
            if (TextUtils.isEmpty(showAutoConnect)) {
                return Boolean.TRUE == flags.cipherEnabled;
            }
            return showAutoConnect.startsWith("y") && Boolean.FALSE != flags.cipherEnabled;
        }
    }
    
    /**
     * Parses the letter string that saveNetworkFlags wrote.
     */
    public static OptionFlags getNetworkFlags(SharedPreferences sharedPrefs) {
        OptionFlags flags = new OptionFlags();
        synchronized (sharedPrefs) {
            flags.parseFlags(getPreferenceString(sharedPrefs, "profile.networkFlags"));
            return flags;
        }
    }
    
    /**
     * The is* readers call startsWith on this result directly, so they depend on it being
     * non-null.
     */
    public static String getPreferenceString(SharedPreferences preferences, String key) {
        return StringUtils.getOrEmpty(preferences.getAll(), key);
    }
    
    public static boolean isSavePasswordEnabled(SharedPreferences sharedPrefs, OptionFlags flags) {
        synchronized (sharedPrefs) {
            String savePasswordEnabled = getPreferenceString(sharedPrefs, "profile.show.savePassword");
            if (TextUtils.isEmpty(savePasswordEnabled)) {
                return Boolean.TRUE == flags.proxyEnabled;
            }
            return savePasswordEnabled.startsWith("y") && Boolean.FALSE != flags.proxyEnabled;
        }
    }
    
    /**
     * Only an explicit FALSE counts as off; a null proxy flag does not.
     */
    public static boolean isSavePasswordOff(OptionFlags flags) {
        return Boolean.FALSE == flags.proxyEnabled;
    }
    
    /**
     * When blocked by the flags, this returns false without reading the stored value. Otherwise
     * the result is true only for a value starting with "y".
     */
    public static boolean isAlwaysUp(SharedPreferences sharedPrefs) {
        synchronized (sharedPrefs) {
            if (isAlwaysUpBlocked(sharedPrefs, getNetworkFlags(sharedPrefs))) {
                return false;
            }
            String alwaysUp = getPreferenceString(sharedPrefs, "profile.alwaysUp");
            getPreferenceString(sharedPrefs, "profile.title");
            return alwaysUp.startsWith("y");
        }
    }
    public static boolean isAutoConnect(SharedPreferences sharedPrefs) {
        synchronized (sharedPrefs) {
            if (isAutoConnectBlocked(sharedPrefs, getNetworkFlags(sharedPrefs))) {
                return false;
            }
            String autoConnect = getPreferenceString(sharedPrefs, "profile.autoConnect");
            getPreferenceString(sharedPrefs, "profile.title");
            return autoConnect.startsWith("y");
        }
    }
    
    /**
     * Unlike isAlwaysUp and isAutoConnect, this applies no network-flag check.
     */
    public static boolean isSavePassword(SharedPreferences sharedPrefs) {
        synchronized (sharedPrefs) {
            String savePassword = getPreferenceString(sharedPrefs, "profile.savePassword");
            getPreferenceString(sharedPrefs, "profile.title");
            return savePassword.startsWith("y");
        }
    }
}
