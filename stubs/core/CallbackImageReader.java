// Stand-in for CameraX's MetadataImageReader (camera-core; CameraX is not served): an image reader whose
// capture callback pairs each image with its capture. No camera runs here, so its callback is told nothing.
package core;

import android.media.ImageReader;
import android.view.Surface;

import impl.CaptureCallbackBase;
import impl.LabelUpdater;

import java.util.concurrent.Executor;

import reader.ReaderHandle;

public final class CallbackImageReader implements LabelUpdater {
    private final ReaderHandle reader;
    public final CaptureCallbackBase captureCallback = new StateCaptureCallback(null, 0);

    public CallbackImageReader(int width, int height, int format, int maxImages) {
        this.reader = new ReaderHandle(ImageReader.newInstance(width, height, format, maxImages));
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
        reader.setListener(r -> listener.onImageAvailable(this), executor);
    }
}
