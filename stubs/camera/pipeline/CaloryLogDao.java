// Stand-in for the listeners of CameraX's bundling node (camera-core; CameraX is not served), under the name
// the app was compiled against: hands what an output edge carries to the router, by index (0 image,
// 1 postview image, 2 request).
package camera.pipeline;

import consumer.ValueConsumer;

import support.EdgeRouter;

public final class CaloryLogDao implements ValueConsumer {
    private final EdgeRouter router;
    private final int index;

    public CaloryLogDao(EdgeRouter router, int index) {
        this.router = router;
        this.index = index;
    }

    @Override
    public void accept(Object value) {
        router.route(index, value);
    }
}
