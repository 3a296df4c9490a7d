// Stand-in for CameraX's CameraCaptureCallback (camera-core; CameraX is not served): told of a capture's
// progress. No camera runs here, so none is told anything.
package impl;

public abstract class CaptureCallbackBase {
}
