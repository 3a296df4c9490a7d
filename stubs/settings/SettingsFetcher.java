/*
 * Stand-in for the Facebook SDK's app-settings fetcher (the SDK is not served). The settings live
 * on Facebook's server, which can't be had here: there are none for any application id.
 */
package settings;

public final class SettingsFetcher {
    private SettingsFetcher() {
    }

    public static SettingsResponse fetch(String applicationId, boolean forceRequest) {
        return null;
    }
}
