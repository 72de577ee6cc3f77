/*
 * Paired with ProfileSuccessListener on each ProfileRequest. Every Volley failure, whatever its
 * cause, ends in the same onError call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports a failed LinkedIn request to the ResponseListener, which learns no details.
 */
final class ProfileErrorListener implements Response.ErrorListener {
    private final ResponseListener listener;

    ProfileErrorListener(LinkedInApi api, ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onError();
    }
}
