// Stand-in for CameraX's AndroidImageReaderProxy (camera-core; CameraX is not served): an Android
// ImageReader as a camera image reader.
package reader;

import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import impl.LabelUpdater;

import java.util.concurrent.Executor;

public class ReaderHandle implements LabelUpdater {
    public final ImageReader reader;

    public ReaderHandle(ImageReader reader) {
        this.reader = reader;
    }

    @Override
    public Surface getSurface() {
        return reader.getSurface();
    }

    @Override
    public int getMaxImages() {
        return reader.getMaxImages();
    }

    @Override
    public void setListener(Listener listener, Executor executor) {
        reader.setOnImageAvailableListener(r -> executor.execute(() -> listener.onImageAvailable(this)), new Handler(Looper.getMainLooper()));
    }
}
