// Stand-in for CameraX's DeferrableSurface (camera-core; CameraX is not served): a surface a capture
// request draws into. No camera runs here, so none is ever made.
package capture;

import androidx.concurrent.futures.ResolvableFuture;

public abstract class CaptureSurface {
    /** Done once the surface is closed, when no request may draw into it any more. */
    public final ResolvableFuture<Void> terminationFuture = ResolvableFuture.create();

    public void close() {
        terminationFuture.set(null);
    }
}
