/*
 * Keeps one LinkedInApi per process, created on the first getInstance call.
 */
package unnamed;

import android.content.Context;

/**
 * Process-wide handle of the LinkedIn REST calls; its TAG marks requests sent without a context.
 */
public final class LinkedInApi {
    public static final String TAG = LinkedInApi.class.getName();
    private static LinkedInApi instance;

    private LinkedInApi() {
    }

    /**
     * synchronized, so two concurrent first calls can't create two instances.
     */
    public synchronized static LinkedInApi getInstance(final Context context) {
        if (instance == null) {
            instance = new LinkedInApi();
        }
        return instance;
    }
}
