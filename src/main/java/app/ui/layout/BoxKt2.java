/*
 * Static pass-throughs to ComposeCalls that keep no state; measurePolicy is a second name for
 * columnMeasurePolicy.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** The box and column measure policies that compiled Box and Column layouts remember. */
public final class BoxKt2 {
    /**
     * The private constructor prevents instances; only the static methods are used.
     */
    private BoxKt2() {
    }

    /**
     * This returns exactly what ComposeCalls.rememberBoxMeasurePolicy returns.
     */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return ComposeCalls.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer);
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer);
    }

    /**
     * Same arguments and result as columnMeasurePolicy.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return columnMeasurePolicy(arrangement, alignment, composer);
    }
}
