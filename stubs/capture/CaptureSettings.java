// Stand-in for CameraX's CaptureConfig (camera-core; CameraX is not served): one capture request's
// template, target surfaces and request options.
package capture;

import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.Map;

public final class CaptureSettings {
    public final int templateType;
    public final List<CaptureSurface> surfaces;
    public final Map<CaptureRequest.Key<?>, Object> options;

    public CaptureSettings(int templateType, List<CaptureSurface> surfaces, Map<CaptureRequest.Key<?>, Object> options) {
        this.templateType = templateType;
        this.surfaces = surfaces;
        this.options = options;
    }
}
