/*
 * Immutable status code, body string and location, convertible to and from a JSONObject under the
 * keys StatusCode, responseData and Location; getResponseJson parses the body itself.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse {
    private static final String TAG = HttpResponse.class.getSimpleName();
    private final int statusCode;
    private final String responseData;
    private final String location;

    public HttpResponse(int statusCode, String responseData, String location) {
        this.statusCode = statusCode;
        this.responseData = responseData;
        this.location = location;
    }

    /**
     * StatusCode and Location are optional and default to 0 and an empty string. A missing
     * responseData makes getString throw, so null is returned.
     */
    public static synchronized HttpResponse fromJson(JSONObject jo) {
        try {
            int status = jo.optInt("StatusCode");
            String location = jo.optString("Location");
            String data = jo.getString("responseData");
            return new HttpResponse(status, data, location);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Returns null for a null or empty body, and for text that is not a JSON object.
     */
    public final JSONObject getResponseJson() {
        JSONObject result = null;
        if (responseData != null && !"".equals(responseData)) {
            try {
                result = new JSONObject(responseData);
            } catch (JSONException e) {
                Log.d(TAG, e.getMessage(), e);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("StatusCode", statusCode);
            // JSONObject.put with a null value drops the key, so an instance with null
            // responseData serializes to JSON that fromJson turns into null.
            jo.put("responseData", responseData);
            jo.put("Location", location);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }

        return jo.toString();
    }
}
