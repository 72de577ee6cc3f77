/*
 * Holds an error code and message and renders them as JSON indented by 2, under the keys errorCode
 * and errorMessage.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiError {
    private static final String TAG = ApiError.class.getName();
    private final ErrorCode errorCode;
    private final String errorMsg;

    public ApiError(ErrorCode errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * The code string is converted through ErrorCode.fromName, so both constructors store an
     * ErrorCode value.
     */
    public ApiError(String errorCode, String errorMsg) {
        this.errorCode = ErrorCode.fromName(errorCode);
        this.errorMsg = errorMsg;
    }

    /**
     * Null fields are left out; if building the JSON throws, the message is logged and null is
     * returned.
     */
    @Override
    public String toString() {
        JSONObject joResult;
        try {
            joResult = new JSONObject();
            if (errorCode != null) {
                joResult.put("errorCode", errorCode.name());
            }

            if (errorMsg != null) {
                joResult.put("errorMessage", errorMsg);
            }
            return joResult.toString(2);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
        return null;
    }
}
