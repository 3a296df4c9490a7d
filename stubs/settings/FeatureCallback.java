/*
 * Stand-in for the Facebook SDK's feature-check callback as the app's AppStore implements it (the
 * SDK is not served): told whether a feature is on.
 */
package settings;

public interface FeatureCallback {
    void onFeatureToggled(boolean enabled);
}
