/*
 * Stand-in for the Facebook SDK's fetched app settings (the SDK is not served): the settings JSON
 * as text.
 */
package settings;

public final class SettingsResponse {
    public final String rawJson;

    public SettingsResponse(String rawJson) {
        this.rawJson = rawJson;
    }
}
