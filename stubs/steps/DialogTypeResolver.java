// Stand-in for CameraX's image-processing operations (camera-core; CameraX is not served), one per kind:
// the still-capture pipeline's encode, save, crop and bitmap steps (CaptureNode sets 19 to 22). No camera
// runs here, so no step is ever run.
package steps;

public final class DialogTypeResolver {
    public final int operation;

    public DialogTypeResolver(int operation) {
        this.operation = operation;
    }
}
