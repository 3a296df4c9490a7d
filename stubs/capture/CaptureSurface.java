// Stand-in for CameraX's DeferrableSurface (camera-core; CameraX is not served): a surface a capture
// request draws into. No camera runs here, so none is ever made.
package capture;

public abstract class CaptureSurface {
}
