// Stand-in for CameraX's ImmediateSurface (camera-core; CameraX is not served): a camera surface that is
// there at once, with its size and image format.
package core;

import android.util.Size;
import android.view.Surface;

import capture.CaptureSurface;

public final class FixedSurface extends CaptureSurface {
    public final Surface surface;
    public final Size size;
    public final int format;

    public FixedSurface(Surface surface, Size size, int format) {
        this.surface = surface;
        this.size = size;
        this.format = format;
    }
}
