// Stand-in for CameraX's CaptureConfig.OptionUnpacker (camera-core; CameraX is not served): fills a capture
// request's builder from a use case's config.
package impl;

import capture.CaptureSettingsBuilder;

public interface ConfigUnpacker {
    void unpack(CaptureSettings config, CaptureSettingsBuilder builder);
}
