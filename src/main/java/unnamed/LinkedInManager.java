/*
 * Keeps a single manager, created by the first getInstance call. It holds the application context,
 * one token store, and the callback of a login that is waiting for the LinkedIn app's result.
 */
package unnamed;

import android.content.Context;

/**
 * Process-wide state of the sign-in through the LinkedIn app: the token store and the login that
 * waits for the app's authorization result.
 */
public final class LinkedInManager {
    public static final String TAG = LinkedInManager.class.getName();
    private static LinkedInManager instance;
    public final Context context;
    public final TokenStore tokenStore;

    /**
     * Set before the authorization activity is started; MainActivity completes and clears it when
     * the result arrives. Null when no login is waiting.
     */
    public ActionCallback pendingLogin;

    private LinkedInManager(final Context context) {
        // Keeps the application context, so the singleton never holds an activity.
        this.context = context.getApplicationContext();
        // One TokenStore per process, created together with the manager and never replaced, since
        // the field is final.
        this.tokenStore = new TokenStore();
    }

    /**
     * The first caller's context wins; later ones are ignored.
     */
    public synchronized static LinkedInManager getInstance(final Context context) {
        if (instance == null) {
            instance = new LinkedInManager(context);
        }
        return instance;
    }
}
