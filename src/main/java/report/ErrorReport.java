/*
 * Error report whose toString builds a JSON object string. It always includes the device OS
 * version and model, then the app version, timestamp, reason, callstack and type only when each is
 * non-null.
 */
package report;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorReport {
    public String name;

    public String reason;

    public String callstack;

    public String type;

    public String appVersion;

    public Long timestamp;

    @Override
    public String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            // These two values come from the running device, not from the report, so every report
            // made on one device shares them.
            jSONObject.put("device_os_version", Build.VERSION.RELEASE);
            jSONObject.put("device_model", Build.MODEL);
            String str = this.appVersion;
            if (str != null) {
                jSONObject.put("app_version", str);
            }
            Long l = this.timestamp;
            if (l != null) {
                // The boxed Long is stored as a JSON number, not a string.
                jSONObject.put("timestamp", l);
            }
            String str2 = this.reason;
            if (str2 != null) {
                jSONObject.put("reason", str2);
            }
            String str3 = this.callstack;
            if (str3 != null) {
                jSONObject.put("callstack", str3);
            }
            String str4 = this.type;
            if (str4 != null) {
                jSONObject.put("type", str4);
            }
        } catch (JSONException unused) {
            // Any JSONException from put makes toString return null rather than a partial object,
            // so callers must handle a null string.
            jSONObject = null;
        }
        if (jSONObject == null) {
            return null;
        }
        return jSONObject.toString();
    }
}
