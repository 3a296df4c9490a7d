// Stand-in for CameraX's ImageReaderProxys (camera-core; CameraX is not served): makes an image reader of
// its own for a capture.
package media;

import android.media.ImageReader;

import reader.ReaderHandle;

public final class SubtitleUpdater {
    private SubtitleUpdater() {
    }

    public static ReaderHandle createImageReader(int width, int height, int format, int maxImages) {
        return new ReaderHandle(ImageReader.newInstance(width, height, format, maxImages));
    }
}
