/*
 * Sends the bearer token on every request and builds the reply without parsing the body as JSON.
 * The status code, the body text and any Location header are packed into one JSONObject.
 * ProfileSuccessListener then passes that object to HttpResponse.fromJson.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A LinkedIn REST request sent with the member's bearer token. The reply is handed on wrapped in
 * the JSON that HttpResponse.fromJson reads: StatusCode, responseData and Location.
 */
final class ProfileRequest extends JsonObjectRequest {
    private final String accessToken;

    ProfileRequest(LinkedInApi api, int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String accessToken) {
        super(method, url, body, listener, errorListener);
        this.accessToken = accessToken;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        // The token is fixed when the request is built, so a refreshed token needs a new request.
        headers.put("Authorization", "Bearer " + accessToken);
        // Without it the API answers in XML.
        headers.put("x-li-format", "json");
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject wrapped = new JSONObject();
            wrapped.put("StatusCode", response.statusCode);
            // The body is decoded with the charset named in the Content-Type header, or UTF-8 when
            // it names none. It is kept as text, so a body that isn't JSON still succeeds.
            wrapped.put("responseData", new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8")));
            // Location is added only when the reply carries that header, so readers of the wrapper
            // must allow it to be missing.
            if (response.headers != null && response.headers.containsKey("Location")) {
                wrapped.put("Location", response.headers.get("Location"));
            }
            return Response.success(wrapped, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name, or a failing put, reaches the error listener as a
            // ParseError instead of a success.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
