// Stand-in for the consumer interface of CameraX's image pipeline (camera-core is not served): takes one
// value handed along the pipeline.
package consumer;

public interface ValueConsumer {
    void accept(Object value);
}
