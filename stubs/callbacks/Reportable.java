/*
 * Stand-in for the Facebook SDK's callback of the "me" profile request (the SDK is not served):
 * one member for the profile JSON, one for the failure.
 */
package callbacks;

import com.facebook.g_2;

import org.json.JSONObject;

public interface Reportable {
    void parseProfile(JSONObject object);

    void onProfileError(g_2 exception);
}
