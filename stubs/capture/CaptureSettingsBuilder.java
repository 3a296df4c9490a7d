// Stand-in for CameraX's CaptureConfig.Builder (camera-core; CameraX is not served): gathers a capture
// request's template, surfaces and options; later options replace earlier ones of the same key.
package capture;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CaptureSettingsBuilder {
    public int templateType = -1;
    public final List<CaptureSurface> surfaces = new ArrayList<>();
    private final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

    public void addOptions(Map<CaptureRequest.Key<?>, Object> more) {
        options.putAll(more);
    }

    public CaptureSettings build() {
        return new CaptureSettings(templateType, new ArrayList<>(surfaces), new LinkedHashMap<>(options));
    }
}
