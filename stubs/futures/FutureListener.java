// Stand-in for CameraX's FutureCallback (camera-core; CameraX is not served): told how a future ended.
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
