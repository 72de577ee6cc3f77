/*
 * Deferred launcher for EndpointConfirmationActivity that registers an endpoint, either directly
 * or by asking the user. registerEndpoint records the request and looks up a stored secret under
 * the given key, falling back to the preferred secret. It registers silently when Endpoint allows
 * it and otherwise launches the confirmation activity. storeSecret later saves a secret under that
 * same key.
 */
package unnamed;

import android.text.TextUtils;

import alterel.endpoint.Endpoint;
import alterel.endpoint.EndpointConfirmationActivity;

public final class EndpointConfirmationRequest extends DeferredActivityLauncher {
    public int registrationId;
    public String host;
    public String user;
    public String name;
    public String secret;
    protected String secretKey;
    public boolean requiresSecret;
    public int mode;

    public EndpointConfirmationRequest() {
        super(EndpointConfirmationActivity.class);
    }

    public final int registerEndpoint(final String host, final String user, final String name,
                                      final String secretKey, final int mode) {
        final int requestId = resetRequestId();
        // Any earlier confirmation screen is finished before the fields are overwritten, so a new
        // request replaces a pending one.
        finishActivity();
        this.registrationId = requestId;
        this.host = host;
        this.user = user;
        this.name = name;
        this.secretKey = secretKey;

        this.secret = AppConstants.keyStorage.getString(secretKey);
        this.requiresSecret = true;
        this.mode = mode;

        // An empty lookup, null or "", falls back to the shared preferred secret.
        if (TextUtils.isEmpty(secret)) {
            secret = AppConstants.keyStorage.getString("preferred.secret");
        }

        // Null host, user or secret are passed on as empty strings.
        if (Endpoint.canRegisterSilently(secret, requiresSecret, mode)) {
            Endpoint.registerServer(StringUtils.nullToEmpty(host),
                    StringUtils.nullToEmpty(user),
                    StringUtils.nullToEmpty(secret));
        } else {
            launchTarget();
        }
        return requestId;
    }

    protected final void storeSecret(String secret) {
        AppConstants.keyStorage.putString(this.secretKey, secret);
    }
}
