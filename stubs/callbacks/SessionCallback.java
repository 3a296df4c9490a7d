// Stand-in for CameraX's capture session state callback (CameraX is not served): told the session that was
// configured.
package callbacks;

public interface SessionCallback {
    void dispatch(handles.SessionHandle session);
}
