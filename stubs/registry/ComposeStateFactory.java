/*
 * Stand-in for the Facebook SDK's feature manager (the SDK is not served). Which SDK features are
 * on comes from Facebook's server, which can't be had here; with no settings fetched, every
 * feature is reported off to its callback.
 */
package registry;

import callbacks.Versioned;

import settings.FeatureCallback;

public final class ComposeStateFactory {
    private ComposeStateFactory() {
    }

    public static void register(Versioned callback, int feature) {
        callback.applyFlag(false);
    }

    public static void schedule(Versioned callback, int feature) {
        callback.applyFlag(false);
    }

    public static void schedule(FeatureCallback callback, int feature) {
        callback.onFeatureToggled(false);
    }
}
