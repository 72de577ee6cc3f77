/*
 * Returns the first string when it is non-empty and the second otherwise, e.g. ("", "x") gives
 * "x".
 */
package unnamed;

import android.text.TextUtils;

public final class StringUtil extends ProfilePrefs {
    public static String firstNonEmpty(String str, String str2) {
        return !TextUtils.isEmpty(str) ? str : str2;
    }
}
