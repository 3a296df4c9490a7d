/*
 * Holds a fixed 320x240 preview size and a default filter. On construction it caches the
 * CameraConfigFeature found in the global AppFeatures, which can be null when no such feature is
 * registered.
 */
package app.camera;

import android.util.Size;

import quirk.CameraConfigFeature;
import quirk.AppFeatures;

import filter.FilterConfig;

public final class PreviewConfig {
    public final CameraConfigFeature cameraConfig;
    public static final Size PREVIEW_SIZE = new Size(320, 240);
    public static final FilterConfig DEFAULT_FILTER = new FilterConfig(false);

    public PreviewConfig() {
        this.cameraConfig = (CameraConfigFeature)AppFeatures.instance.findFeature(CameraConfigFeature.class);
    }
}
