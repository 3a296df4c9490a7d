// Stand-in for CameraX's still-capture pipeline settings (camera-camera2; CameraX is not served): the
// capture mode a still capture runs in. No camera runs here; the mode is CameraX's default, maximum quality (0).
package app.dispatch;

public final class FlashCapturePipeline {
    public static int captureMode = 0;

    private FlashCapturePipeline() {
    }
}
