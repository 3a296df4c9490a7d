// Stand-in for CameraX's capture-node input (camera-core; CameraX is not served): the camera surface's size
// and formats, whether the camera input is a surface, the image edges and the surface itself once made.
package camera.pipeline;

import android.util.Size;

import capture.CaptureSurface;

import edge.Edge;

public final class SurfaceNode {
    public final Size size;
    public final int inputFormat;
    public final int outputFormat;
    public final boolean surfaceInput;
    public final Edge imageEdge;
    public final Edge postviewEdge;
    public CaptureSurface surface;

    public SurfaceNode(Size size, int inputFormat, int outputFormat, boolean surfaceInput, Edge imageEdge, Edge postviewEdge) {
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
        this.surfaceInput = surfaceInput;
        this.imageEdge = imageEdge;
        this.postviewEdge = postviewEdge;
    }
}
