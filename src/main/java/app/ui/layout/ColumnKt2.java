package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** The column measure policy that compiled Column layouts remember. */
public final class ColumnKt2 {
    private ColumnKt2() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer);
    }

    /** A column whose children are stacked from the given vertical alignment: top, centre or bottom. */
    public static MeasurePolicy columnMeasurePolicy(Alignment.Vertical vertical, Alignment.Horizontal alignment, Composer composer) {
        Arrangement.Vertical arrangement = vertical.equals(Alignment.Companion.getBottom()) ? Arrangement.INSTANCE.getBottom()
                : vertical.equals(Alignment.Companion.getCenterVertically()) ? Arrangement.INSTANCE.getCenter() : Arrangement.INSTANCE.getTop();
        return columnMeasurePolicy(arrangement, alignment, composer);
    }
}
