// Stand-in for CameraX's flash settings (camera-core; CameraX is not served): the flash mode a still capture
// uses. No camera runs here; the mode is flash off (2).
package dispatch;

public final class FlashModes {
    public static int flashMode = 2;

    private FlashModes() {
    }
}
