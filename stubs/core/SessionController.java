// Stand-in for CameraX's CaptureSession state (CameraX is not served): its lock, the surfaces it has
// configured and the completer of its opening.
package core;

import java.util.List;

public class SessionController {
    public final Object lock = new Object();
    public List<?> configuredSurfaces;
    public futures.ResultCompleter sessionCompleter;

    @Override
    public String toString() {
        return "SessionController";
    }
}
