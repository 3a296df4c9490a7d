// Stand-in for CameraX's per-camera quirk list (camera-camera2's CameraQuirks; CameraX is not served): the
// quirks of the camera in use, looked up by class. No camera is known here, so the list is empty and every
// lookup finds nothing.
package registry;

import java.util.ArrayList;
import java.util.List;

public final class FeatureRegistry {
    public static final FeatureRegistry instance = new FeatureRegistry(new ArrayList<>());

    private final List<Object> features;

    public FeatureRegistry(List<Object> features) {
        this.features = features;
    }

    /** The first quirk that is an instance of type, or null. */
    public <T> T findFeature(Class<T> type) {
        for (Object feature : features) {
            if (type.isInstance(feature)) {
                return type.cast(feature);
            }
        }
        return null;
    }
}
