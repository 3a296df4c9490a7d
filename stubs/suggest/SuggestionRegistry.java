/*
 * Stand-in for the Facebook SDK's table of on-device model events (the SDK is not served).
 */
package suggest;

import java.util.HashMap;

public final class SuggestionRegistry {
    public static final HashMap<String, SuggestionEvent> events = new HashMap<>();

    static {
        events.put("SUGGEST_EVENT", new SuggestionEvent());
    }

    private SuggestionRegistry() {
    }
}
