// Stand-in for a CameraX capture-request key (camera-camera2; CameraX is not served): the name of a
// setting a capture request carries.
package viewmodel;

public final class CaptureKey {
    public final String name;

    public CaptureKey(String name) {
        this.name = name;
    }
}
