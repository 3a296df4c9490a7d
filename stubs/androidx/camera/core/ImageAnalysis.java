// Stand-in for CameraX's ImageAnalysis (camera-core is not served): only its Analyzer interface,
// which takes each frame of the analysis stream.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
