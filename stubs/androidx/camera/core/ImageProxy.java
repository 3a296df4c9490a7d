// Stand-in for CameraX's ImageProxy (camera-core is not served): one camera frame handed to an
// analyzer, closed by whoever handles it last. There is no camera device here; a run makes frames
// by implementing this interface.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    /** The frame's media image, or null when it has none. */
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
