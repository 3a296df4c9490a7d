// Stand-in for one of CameraX's per-camera quirks (camera-camera2; CameraX is not served): a marker that
// the camera's quirk list is searched for. No camera is known here, so no list holds it.
package registry;

public final class BaseFeature {
    private BaseFeature() {
    }
}
