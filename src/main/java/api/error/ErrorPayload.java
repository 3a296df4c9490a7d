/*
 * Turns an error into a JSON string. toString always writes error_message and writes timestamp
 * only when it is set. It leaves code out, and it returns null if a JSONException occurs while
 * building.
 */
package api.error;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorPayload {

    public String code;
    public String errorMessage;
    public Long timestamp;

    @Override
    public final String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            Long timestampValue = timestamp;
            if (timestampValue != null) {
                jsonObject.put("timestamp", timestampValue);
            }
            jsonObject.put("error_message", errorMessage);
        } catch (JSONException e) {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }
}
