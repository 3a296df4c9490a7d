// Stand-in for CameraX's processing node (camera-core; CameraX is not served), under the name the app was
// compiled against: the executor and image steps of a still capture, and the packets waiting for them.
package camera.pipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class CaloryLogs {
    public Executor executor;
    public Object effect;
    public InputConfig inputConfig;
    public Object packetOperation;
    public Object encodeOperation;
    public Object resultOperation;
    public Object saveOperation;
    public Object cropOperation;
    public Object bitmapOperation;
    public Object decodeOperation;
    public Object yuvOperation;
    public Object effectOperation;
    /** Packets handed in, main ones and postview ones, in order. */
    public final List<Object> packets = Collections.synchronizedList(new ArrayList<>());
    public final List<Object> postviewPackets = Collections.synchronizedList(new ArrayList<>());
}
