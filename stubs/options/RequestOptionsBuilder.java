// Stand-in for CameraX's Camera2ImplConfig.Builder (camera-camera2; CameraX is not served): capture
// request options by key.
package options;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestOptionsBuilder {
    private final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

    public RequestOptionsBuilder(int kind) {
    }

    public <T> void setOption(CaptureRequest.Key<T> key, T value) {
        options.put(key, value);
    }

    public Map<CaptureRequest.Key<?>, Object> build() {
        return new LinkedHashMap<>(options);
    }
}
