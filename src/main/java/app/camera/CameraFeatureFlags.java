/*
 * Records two feature flags at construction and picks where to look by type. Type 1 checks the
 * holder for LegacyFeature and leaves the optional flag false. Any other type checks
 * RequiredFeature on the holder and OptionalFeature in the global AppFeatures instance.
 */
package app.camera;

import quirk.OptionalFeature;
import quirk.AppFeatures;
import quirk.RequiredFeature;
import quirk.LegacyFeature;

import app.compat.CompatHolder;

public final class CameraFeatureFlags {
    public boolean hasOptionalFeature;
    public boolean hasRequiredFeature;

    public CameraFeatureFlags() {
    }

    public CameraFeatureFlags(CompatHolder compatHolder, int type) {
        if (type != 1) {
            this.hasRequiredFeature = compatHolder.hasFeatureOf(RequiredFeature.class);
            this.hasOptionalFeature = AppFeatures.instance.findFeature(OptionalFeature.class) != null;
        } else {
            this.hasOptionalFeature = false;
            this.hasRequiredFeature = compatHolder.findFeature(LegacyFeature.class) != null;
        }
    }
}
