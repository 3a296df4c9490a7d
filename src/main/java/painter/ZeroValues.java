/*
 * Holds zero constants set once at class load: an index of 0 and an IntSize of 0 by 0.
 */
package painter;

import androidx.compose.ui.unit.IntSizeKt;

public abstract class ZeroValues {
    public static final long zeroSize;
    public static final int zeroIndex;

    static {
        zeroIndex = 0;
        int i = 0;
        zeroSize = IntSizeKt.IntSize(i, i);
    }
}
