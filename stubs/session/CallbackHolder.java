// Stand-in for CameraX's session opener (CameraX is not served): holds the session state callback.
package session;

public class CallbackHolder {
    public Object callback;
}
