// Stand-in for CameraX's ImageReaderProxy (camera-core; CameraX is not served): a reader of camera images
// with the surface the camera draws into, and the listener told when an image is ready.
package impl;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface LabelUpdater {
    Surface getSurface();

    /** How many images the reader holds at most. */
    int getMaxImages();

    /** The listener, run on the executor, told when an image is ready. */
    void setListener(Listener listener, Executor executor);

    /** What a reader's listener is told: that the reader holds a new image. */
    interface Listener {
        void onImageAvailable(LabelUpdater reader);
    }
}
