/*
 * Joins the requested permission names into the single scope string sent to the LinkedIn app.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The permissions asked of the LinkedIn app, sent as one space-separated string.
 */
public final class LinkedInScope {
    public static final String SCOPE_PROFILE = "r_basicprofile";
    public static final String SCOPE_EMAIL = "r_emailaddress";
    private final String scopeData;

    private LinkedInScope(String scopeData) {
        this.scopeData = scopeData;
    }

    /**
     * Example: create(SCOPE_PROFILE, SCOPE_EMAIL) gives "r_basicprofile r_emailaddress"; with no
     * arguments it gives "".
     */
    public static LinkedInScope create(String... permissions) {
        return new LinkedInScope(TextUtils.join(" ", permissions));
    }

    public String getScopeData() {
        return scopeData;
    }
}
