// Stand-in for CameraX's NoMetadataImageReader (camera-core; CameraX is not served): a camera image reader
// over another one, for images that come with no capture metadata.
package support;

import android.view.Surface;

import impl.LabelUpdater;

import java.util.concurrent.Executor;

import reader.ReaderHandle;

public final class LiveDataUpdater implements LabelUpdater {
    private final ReaderHandle reader;

    public LiveDataUpdater(ReaderHandle reader) {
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
        reader.setListener(r -> listener.onImageAvailable(this), executor);
    }
}
