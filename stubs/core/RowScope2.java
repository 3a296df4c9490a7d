// Stand-in for CameraX's SafeCloseImageReaderProxy (camera-core; CameraX is not served): a reader that
// counts the images taken from it and is closed once.
package core;

import impl.LabelUpdater;

public final class RowScope2 {
    public final LabelUpdater reader;
    public int openImages;
    public boolean closed;

    public RowScope2(LabelUpdater reader) {
        this.reader = reader;
    }

    /** How many more images may be taken before one is closed. */
    public int capacity() {
        return closed ? 0 : reader.getMaxImages() - openImages;
    }

    public void close() {
        closed = true;
    }
}
