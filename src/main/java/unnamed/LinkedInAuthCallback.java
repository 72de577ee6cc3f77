/*
 * Runs after LinkedIn authorization succeeds. It takes the access token held by LinkedInManager's
 * token store and queues a Volley GET (method 0) for the member's email, names and picture URL.
 * Results reach a LinkedInProfileCallback through the success and error listeners. Without a valid
 * token, the callback's onError is called and no request is sent.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import f0.android.AbstractActivity;

final class LinkedInAuthCallback implements ActionCallback {
    final AccountLoginController owner;
    final AbstractActivity activity;

    LinkedInAuthCallback(AccountLoginController controller, AbstractActivity activity) {
        this.owner = controller;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        Object[] args3 = new Object[1];
        args3[0] = owner;
        LinkedInApi api = LinkedInApi.getInstance(owner.dialog3.activity.getApplicationContext());
        Context context = (owner.dialog3.activity);
        ResponseListener listener = new LinkedInProfileCallback(owner);

        AccessToken accessToken = LinkedInManager.getInstance(context.getApplicationContext()).tokenStore.accessToken;
        if (!accessToken.isValid()) {
            new ApiException(ErrorCode.NO_ACCESS_TOKEN, "access toke is not set", null);
            listener.onError();
        } else {
            String credantialsModel = accessToken.getCredentials().accessToken;
            // The API's address is the setting "linkedin.api" where one is given, else the service's own.
            JsonObjectRequest request = new ProfileRequest(
                    api,
                    0,
                    System.getProperty("linkedin.api", "https://api.linkedin.com") + "/v1/people/~:(email-address,first-name,last-name,formatted-name,picture-url)",
                    null,
                    new ProfileSuccessListener(api, listener),
                    new ProfileErrorListener(api, listener),
                    credantialsModel);
            // A Volley tag lets all queued requests for this activity be cancelled together
            // through the queue's cancelAll.
            request.setTag(context != null ? context : LinkedInApi.TAG);
            VolleyManager.getInstance(context).requestQueue.add(request);
        }
    }
}
