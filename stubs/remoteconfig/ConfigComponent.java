// Stand-in for Firebase Remote Config's RemoteConfigComponent (not served): holds the default
// remote config instance.
package remoteconfig;

public final class ConfigComponent {
    private ConfigClient defaultConfig;

    public synchronized ConfigClient getDefaultConfig() {
        if (defaultConfig == null) {
            defaultConfig = new ConfigClient();
        }
        return defaultConfig;
    }
}
