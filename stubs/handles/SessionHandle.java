// Stand-in for CameraX's camera capture session handle (CameraX is not served): what a session callback is
// told about; no camera runs here.
package handles;

public class SessionHandle {
}
