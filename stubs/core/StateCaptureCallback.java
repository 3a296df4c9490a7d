// Stand-in for CameraX's capture-progress callbacks (camera-core; CameraX is not served): mode 0 a reader's
// metadata callback, mode 1 the capture pipeline's, on its state. No camera runs here, so neither is told
// anything.
package core;

import androidx.appcompat.widget.j3_2;

import impl.CaptureCallbackBase;

public final class StateCaptureCallback extends CaptureCallbackBase {
    public final j3_2 state;
    public final int mode;

    public StateCaptureCallback(j3_2 state, int mode) {
        this.state = state;
        this.mode = mode;
    }
}
