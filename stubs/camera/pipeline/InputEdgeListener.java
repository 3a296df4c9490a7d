// Stand-in for the input listeners of CameraX's processing node (camera-core; CameraX is not served): mode 0
// queues a packet for processing on the node's executor, mode 1 a postview packet.
package camera.pipeline;

import consumer.ValueConsumer;

public final class InputEdgeListener implements ValueConsumer {
    private final CaloryLogs node;
    private final int mode;

    public InputEdgeListener(CaloryLogs node, int mode) {
        this.node = node;
        this.mode = mode;
    }

    @Override
    public void accept(Object packet) {
        node.executor.execute(() -> (mode == 1 ? node.postviewPackets : node.packets).add(packet));
    }
}
