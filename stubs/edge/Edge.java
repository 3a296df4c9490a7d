// Stand-in for CameraX's processing Edge (camera-core is not served): one link of the capture pipeline
// that hands each value it accepts on to the listener at its other end.
package edge;

import consumer.ValueConsumer;

public final class Edge implements ValueConsumer {
    /** Where accepted values go; set once the pipeline is wired. */
    public ValueConsumer listener;

    @Override
    public void accept(Object value) {
        if (listener == null) {
            throw new IllegalStateException("The edge has no listener yet.");
        }
        listener.accept(value);
    }
}
