// Stand-in for CameraX's no-op capture callback (camera-core; CameraX is not served): a capture callback
// that does nothing, left out when callbacks are combined.
package impl;

public final class PageFragmentFactory extends CaptureCallbackBase {
}
