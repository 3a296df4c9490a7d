// Stand-in for CameraX's CameraSelector (camera-core is not served): only the back camera's selector,
// which the scan screens hand to ProcessCameraProvider.bindToLifecycle.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
