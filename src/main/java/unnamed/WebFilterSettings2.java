/*
 * Reads and writes web filter settings in the WEB_FILTER profile preferences: the
 * rating-unavailable policy, mirrored in a static field, a per-category allow or deny, four
 * exclusion lists and the disabled flag. Each exclusion list is one string with every entry
 * followed by '>', and each change to the lists reloads WebFilter's copy. Most writes go through
 * an editor applied while holding the preferences object's lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import alterel.app.AlteRelApplication;
import alterel.webfilter.WebFilter;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * <p>Web filter settings stored in the profile preferences.</p>
 */
public final class WebFilterSettings2 extends ProfilePrefs {
    /**
     * True when the stored value starts with "y", null when nothing is stored; DnsSession treats
     * null like false for unrated domains.
     */
    public static Boolean blockIfRatingUnavailable;

    static {
        SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
        String ratingValue = ProfilePrefs.getPreferenceString(prefs, "webfilter.block_if_rating_unavailable");
        blockIfRatingUnavailable = TextUtils.isEmpty(ratingValue) ? null : Boolean.valueOf(ratingValue.startsWith("y"));
    }

    /**
     * Writes into the caller's editor, so applying it is left to the caller. Ids rejected by
     * WebFilter.checkCategoryId are ignored, and accepted ones are stored under their checked
     * value.
     */
    public static void setCategoryPolicy(SharedPreferences.Editor prefs, int catId, boolean allow) {

        if ((catId = WebFilter.checkCategoryId(catId)) >= 0) {
            prefs.putString(categoryPrefKey(catId), allow ? "allow" : "deny");
        }
    }

    /**
     * "deny" in any case stores "y", and any other non-empty value stores "n"; an empty value
     * changes nothing. The static field is updated as well, so resolve sees the new policy at
     * once.
     */
    public static void setRatingUnavailable(String value) {
        if (!TextUtils.isEmpty(value)) {
            String on = "deny".equalsIgnoreCase(value) ? "y": "n";
            SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
            synchronized (prefs) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("webfilter.block_if_rating_unavailable", on);
                editor.apply();
            }
            blockIfRatingUnavailable = on.startsWith("y");
        }
    }

    /**
     * Locale.ENGLISH keeps the number in ASCII digits, so the key is the same on every device,
     * e.g. webfilter.category.7.
     */
    private static String categoryPrefKey(int index) {
        return String.format(Locale.ENGLISH, "webfilter.category.%d", Integer.valueOf(index));
    }

    /**
     * Splits on '>'. String.split drops trailing empty strings, so "a.test>b.test>" gives two
     * entries, while an empty or missing list gives a single empty string.
     */
    public static String[] loadExclusionList(String prefKey) {
        SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
        String listValue = prefs.getString(prefKey, "");
        return listValue.split(">");
    }

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. The single empty entry of an empty list becomes an empty
     * array rather than a pattern that matches everything.
     */
    public static Pattern[] compilePatterns(String prefKey) {
        String[] strings = loadExclusionList(prefKey);
        Pattern[] patterns = new Pattern[strings.length];
        if (strings.length == 1 && TextUtils.isEmpty(strings[0])) {
            patterns = new Pattern[0];
        } else {
            for (int i = 0; i < strings.length; i++) {
                patterns[i] = Pattern.compile(strings[i], 2);
            }
        }
        return patterns;
    }

    /**
     * Appends text to the exclusion list of the given rule and policy
     * unless it is already in the deny or allow list of that rule.
     *
     * @param rule is "simple" or "regex"
     */
    public static void addExclusion(String text, String rule, String policy) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(rule) || TextUtils.isEmpty(policy)) {
            return;
        }
        String blockedKey = WebFilterSettings2.exclusionKey(rule, "deny");
        String allowedKey = WebFilterSettings2.exclusionKey(rule, "allow");
        // Text already in either list of this rule, compared ignoring case, is not added again, so
        // within one rule type an entry cannot be both allowed and denied.
        String[] deniedList = loadExclusionList(blockedKey);
        String[] allowedList = loadExclusionList(allowedKey);
        boolean listed = false;
        loop: for (String s : deniedList) {
            if (text.equalsIgnoreCase(s)) {
                listed = true;
                break loop;
            }
        }
        if (!listed) {
            loop: for (String s : allowedList) {
                if (text.equalsIgnoreCase(s)) {
                    listed = true;
                    break loop;
                }
            }
        }
        if (!listed) {
            SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
            synchronized (prefs) {
                SharedPreferences.Editor editor = prefs.edit();
                String changeKey = exclusionKey(rule, policy);
                // An unknown rule or policy yields an empty key, so nothing is written, yet the
                // empty edit is still applied and the lists are reloaded. Example: "foo.test" with
                // rule simple and policy deny turns an empty blocked list into "foo.test>".
                if (!changeKey.isEmpty()) {
                    String appendedList = prefs.getString(changeKey, "") + text + ">";
                    editor.putString(changeKey, appendedList);
                }
                editor.apply();
            }
            WebFilter.loadExclusionLists();
        }
    }

    /**
     * Empties all four lists under the lock and reloads them, even when they were already empty.
     */
    public static void clearExclusions() {
        SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("webfilter.exclusion_list_simple.allowed", "");
            editor.putString("webfilter.exclusion_list_simple.blocked", "");
            editor.putString("webfilter.exclusion_list_regex.allowed", "");
            editor.putString("webfilter.exclusion_list_regex.blocked", "");
            editor.apply();
        }
        WebFilter.loadExclusionLists();
    }

    /**
     * Reports disabled when filtering is skipped or the main activity cannot run. Otherwise only a
     * stored value that does not start with "y" enables filtering, so a missing value counts as
     * disabled.
     */
    public static boolean isDisabled() {
        boolean disabled = true;
        if (!AppConstants.skipWebFilter) {
            if (AlteRelApplication.isMainActivityRunnable()) {
                SharedPreferences prefs = AppContext.getPreferences(
                        ProfileRegistry.WEB_FILTER.name);
                String value = getPreferenceString(prefs, "webfilter.disabled");
                disabled = TextUtils.isEmpty(value) || value.startsWith("y");
            }
        }
        return disabled;
    }

    /**
     * Maps rule simple or regex and action deny or allow, ignoring case, to one of four keys; any
     * other pair gives an empty string, which callers must check for.
     */
    private static String exclusionKey(String rule, String action) {
        String key = "";
        if ("simple".equalsIgnoreCase(rule)) {
            if ("deny".equalsIgnoreCase(action)) {
                key = "webfilter.exclusion_list_simple.blocked";
            } else if ("allow".equalsIgnoreCase(action)) {
                key = "webfilter.exclusion_list_simple.allowed";
            }
        } else if ("regex".equalsIgnoreCase(rule)) {
            if ("deny".equalsIgnoreCase(action)) {
                key = "webfilter.exclusion_list_regex.blocked";
            } else if ("allow".equalsIgnoreCase(action)) {
                key = "webfilter.exclusion_list_regex.allowed";
            }
        }
        return key;
    }

    /**
     * Tells whether a category is allowed.
     * A stored "allow" or "deny" policy overrides the given default.
     *
     * @param catId   is any category id
     * @param allowed default value
     */
    public static boolean isCategoryAllowed(int catId, boolean allowed) {
        // The id is replaced by its checked value before the key is built.
        if ((catId = WebFilter.checkCategoryId(catId)) < 0) {
            //-- invalid categories are always allowed
            return true;
        }

        String status;
        SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
        String prefKey = categoryPrefKey(catId);
        // Only an exact "allow" or "deny" overrides the default; any other stored text keeps it.
        if (!TextUtils.isEmpty(status = ProfilePrefs.getPreferenceString(prefs, prefKey))) {
            if (status.equals("allow")) {
                allowed = true;
            } else if (status.equals("deny")) {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * Stores "y" or "n", the values isDisabled reads back.
     */
    public static void setDisabled(boolean disabled) {
        SharedPreferences prefs = AppContext.getPreferences(ProfileRegistry.WEB_FILTER.name);
        synchronized (prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("webfilter.disabled", disabled ? "y": "n");
            editor.apply();
        }
    }
}
