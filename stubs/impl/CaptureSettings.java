// Stand-in for CameraX's ImageCaptureConfig (camera-core; CameraX is not served): a still-capture use
// case's options by id, with the image format its camera input has.
package impl;

import java.util.HashMap;
import java.util.Map;

public final class CaptureSettings {
    public static final String BUFFER_FORMAT = "camerax.core.imageCapture.bufferFormat";
    public static final String READER_PROVIDER = "camerax.core.imageCapture.imageReaderProxyProvider";
    public static final String INPUT_FORMAT = "camerax.core.imageInput.inputFormat";

    private final Map<String, Object> options;

    public CaptureSettings(Map<String, Object> options) {
        this.options = new HashMap<>(options);
    }

    /** The option's value, or the default when the config does not hold it. */
    public Object retrieveOption(String option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    /** The camera input's image format: JPEG (256) unless the config names another. */
    public int getInputFormat() {
        return (Integer) retrieveOption(INPUT_FORMAT, 256);
    }
}
