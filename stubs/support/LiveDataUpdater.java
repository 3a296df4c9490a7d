// Stand-in for CameraX's NoMetadataImageReader (camera-core; CameraX is not served): a camera image reader
// over another one, for images that come with no capture metadata.
package support;

import reader.ReaderHandle;

public final class LiveDataUpdater extends ReaderHandle {
    public LiveDataUpdater(ReaderHandle reader) {
        super(reader.reader);
    }
}
