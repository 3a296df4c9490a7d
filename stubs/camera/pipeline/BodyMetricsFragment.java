// Stand-in for CameraX's capture-node image listener (camera-core; CameraX is not served), under the name
// the app was compiled against: hands a ready image, for the request being captured, on to the pipeline's
// image edge; with no request under way the image is dropped.
package camera.pipeline;

import androidx.appcompat.widget.j3_2;

import impl.LabelUpdater;

public final class BodyMetricsFragment implements LabelUpdater.Listener {
    private final j3_2 state;
    private final int mode;

    public BodyMetricsFragment(j3_2 state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public void onImageAvailable(LabelUpdater reader) {
        if (state.b != null && state.e != null) {
            ((OutputConfig) state.e).imageEdge.accept(reader);
        }
    }
}
