// Stand-in for CameraX's MetadataImageReader (camera-core; CameraX is not served): an image reader whose
// capture callback pairs each image with its capture. No camera runs here, so its callback is told nothing.
package core;

import android.media.ImageReader;

import impl.CaptureCallbackBase;

import reader.ReaderHandle;

public final class CallbackImageReader extends ReaderHandle {
    public final CaptureCallbackBase captureCallback = new StateCaptureCallback(null, 0);

    public CallbackImageReader(int width, int height, int format, int maxImages) {
        super(ImageReader.newInstance(width, height, format, maxImages));
    }
}
