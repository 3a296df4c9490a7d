// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (CameraX is not served): a surface was
// already closed when it was to be used.
package surface;

public class ClosedSurfaceException extends Exception {
    public ClosedSurfaceException(String message) {
        super(message);
    }
}
