/*
 * Adapts Volley's success callback to ResponseListener by converting the wrapped reply into an
 * HttpResponse.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Hands a LinkedIn reply to the ResponseListener as an HttpResponse.
 */
final class ProfileSuccessListener implements Response.Listener<JSONObject> {
    private final ResponseListener listener;

    ProfileSuccessListener(LinkedInApi api, ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // response is the wrapper built by ProfileRequest.parseNetworkResponse, not the raw body.
        listener.onResponse(HttpResponse.fromJson(response));
    }
}
