// Stand-in for CameraX's device quirk list (camera-core's DeviceQuirks; CameraX is not served): the
// quirks that apply to this device, looked up by class. No device rule is known here, so the list
// starts empty and every lookup finds nothing.
package quirk;

import java.util.ArrayList;
import java.util.List;

public final class AppFeatures {
    public static final AppFeatures instance = new AppFeatures(new ArrayList<>());

    private final List<Object> features;

    public AppFeatures(List<Object> features) {
        this.features = features;
    }

    /** Whether a loaded quirk is an instance of type. */
    public boolean hasFeatureOf(Class<?> type) {
        return findFeature(type) != null;
    }

    /** The first loaded quirk that is an instance of type, or null. */
    public <T> T findFeature(Class<T> type) {
        for (Object feature : features) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        return null;
    }
}
