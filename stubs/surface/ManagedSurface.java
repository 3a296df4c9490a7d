// Stand-in for CameraX's DeferrableSurface (CameraX is not served): a surface counted while it is in use;
// a closed one can't be taken again.
package surface;

public class ManagedSurface {
    private int useCount;
    public boolean closed;

    public void acquire() throws ClosedSurfaceException {
        if (closed) {
            throw new ClosedSurfaceException("The surface is closed.");
        }
        useCount++;
    }

    public void release() {
        if (useCount > 0) {
            useCount--;
        }
    }
}
