// Stand-in for one of CameraX's camera quirks (camera-camera2; CameraX is not served): a marker that the
// quirk lists are searched for. No device rule is known here, so no list holds it.
package quirk;

public final class MetadataSurfaceFeature {
    private MetadataSurfaceFeature() {
    }
}
