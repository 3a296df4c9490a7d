// Stand-in for CameraX's capture-pipeline keys (camera-camera2; CameraX is not served): the key under which
// a capture request is tagged.
package viewmodel;

public final class TextUpdater {
    public static final CaptureKey captureKey = new CaptureKey("CameraX.captureRequestTag");

    private TextUpdater() {
    }
}
