// Stand-in for a Firebase callable (kind 2: FirebaseRemoteConfig.setConfigSettingsAsync's body):
// stores the minimum fetch interval in the config's metadata.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.Callable;

import remoteconfig.ConfigClient;
import settings.SettingsCallable;

public final class a_2 implements Callable<Void> {
    public final int kind;
    private final ConfigClient config;
    private final SettingsCallable settings;

    public a_2(int kind, ConfigClient config, SettingsCallable settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.fetchHandler.metadata.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.call()).apply();
        return null;
    }
}
