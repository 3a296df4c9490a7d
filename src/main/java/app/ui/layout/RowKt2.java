/*
 * Routes the row and column measure-policy lookups to ComposeCalls. The row lookup goes by three
 * names: row and measurePolicy both delegate to rowMeasurePolicy, so every call site reaches one
 * implementation. columnMeasurePolicy calls ComposeCalls directly.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** The row and column measure policies that compiled Row and Column layouts remember. */
public final class RowKt2 {
    /**
     * Holds only static lookups and is never instantiated.
     */
    private RowKt2() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer);
    }

    /**
     * Same result as rowMeasurePolicy for the same arguments.
     */
    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return rowMeasurePolicy(arrangement, alignment, composer);
    }

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return rowMeasurePolicy(arrangement, alignment, composer);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer);
    }
}
