// Stand-in for Firebase Remote Config's settings step (kind 0 builds the settings from the builder).
package settings;

import java.util.concurrent.Callable;

import remoteconfig.ConfigSettingsBuilder;

public final class SettingsCallable implements Callable<Long> {
    private final ConfigSettingsBuilder builder;
    public final int kind;

    public SettingsCallable(ConfigSettingsBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    /** The minimum fetch interval, in seconds. */
    @Override
    public Long call() {
        return builder.minimumFetchInterval;
    }
}
