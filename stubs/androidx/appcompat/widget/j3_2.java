// Stand-in for CameraX's capture node (camera-core; CameraX is not served), under the name the app was
// compiled against: the still-capture pipeline's state on the main thread.
package androidx.appcompat.widget;

import core.RowScope2;

public final class j3_2 {
    public final int kind;
    /** The capture request under way, or null. */
    public Object b;
    /** The reader in use (core.RowScope2). */
    public Object c;
    /** The reader it replaced, or null. */
    public Object d;
    /** The output edges (camera.pipeline.OutputConfig). */
    public Object e;
    /** The input (camera.pipeline.SurfaceNode). */
    public Object f;
    /** The reader wrapped for surface input (impl.LabelUpdater). */
    public Object g;

    public j3_2(int kind) {
        this.kind = kind;
    }

    /** How many more images the reader in use may hand out; 0 with no reader. */
    public int j() {
        return c == null ? 0 : ((RowScope2) c).capacity();
    }
}
