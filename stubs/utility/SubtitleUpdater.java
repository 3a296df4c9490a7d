/*
 * Stand-in for the Facebook SDK's map-to-JSON helper (Utility.mapToJsonStr; the SDK is not served).
 */
package utility;

import java.util.Map;

import org.json.JSONObject;

public final class SubtitleUpdater {
    private SubtitleUpdater() {
    }

    /** The map as a JSON object's text. */
    public static String toJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
