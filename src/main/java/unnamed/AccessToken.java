/*
 * Holds an access token string with its absolute expiry in epoch milliseconds, checks it against
 * the current clock, and serialises both fields as a JSON object.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A LinkedIn access token with its expiry time in milliseconds since the epoch.
 */
public final class AccessToken {
    private static final String TAG = AccessToken.class.getSimpleName();
    public final String accessToken;
    public final long expiresOn;

    public AccessToken(String accessToken, long expiresOn) {
        this.accessToken = accessToken;
        this.expiresOn = expiresOn;
    }

    /**
     * Valid while the value is not empty and the expiry time is still ahead.
     */
    public boolean isValid() {
        // A null or empty token is never valid, and expiry is exclusive, so a token checked at
        // exactly expiresOn is already invalid.
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expiresOn;
    }

    /**
     * The token is sent as it is, so it is its own credentials.
     */
    public AccessToken getCredentials() {
        return this;
    }

    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("accessTokenValue", accessToken);
            jo.put("expiresOn", expiresOn);
        } catch (JSONException e) {
            // On a JSON error, the fields put so far are still returned.
            Log.d(TAG, e.getMessage());
        }
        return jo.toString();
    }
}
