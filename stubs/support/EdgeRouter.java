// Stand-in for CameraX's bundling node (camera-core; CameraX is not served): pairs each capture request with
// its image and hands the pair on to the processing input; postview images go to the postview edge.
package support;

import camera.pipeline.InputConfig;

public final class EdgeRouter {
    public final int kind;
    public final int variant;
    public InputConfig inputConfig;
    private Object pendingRequest;

    public EdgeRouter(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }

    /** Index 0 an image, 1 a postview image, 2 a capture request (kept until its image comes). */
    public void route(int index, Object value) {
        if (index == 2) {
            pendingRequest = value;
            return;
        }
        Object[] packet = {pendingRequest, value};
        if (index == 1) {
            inputConfig.postviewEdge.accept(packet);
        } else {
            pendingRequest = null;
            inputConfig.edge.accept(packet);
        }
    }
}
