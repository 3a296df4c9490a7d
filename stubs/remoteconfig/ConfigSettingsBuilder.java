// Stand-in for FirebaseRemoteConfigSettings.Builder (not served): the minimum fetch interval.
package remoteconfig;

public final class ConfigSettingsBuilder {
    public long minimumFetchInterval = configfetch.FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
}
