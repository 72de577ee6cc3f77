/*
 * Hands out the preferences file named linkedin through AppContext and carries one mutable access
 * token per instance.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Holds the LinkedIn access token of this process. MainActivity also writes it to the preferences
 * returned here.
 */
public final class TokenStore {
    public AccessToken accessToken;

    public static SharedPreferences getSharedPreferences() {
        return AppContext.getPreferences("linkedin");
    }
}
