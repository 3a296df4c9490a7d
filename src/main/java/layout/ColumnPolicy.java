/*
 * Hands a vertical arrangement, a horizontal alignment and the composer to
 * ComposeCalls.columnMeasurePolicy and returns the MeasurePolicy it gives back.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** The column measure policy that compiled Column layouts remember. */
public final class ColumnPolicy {
    private ColumnPolicy() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer);
    }

    /**
     * A second name that goes through measurePolicy, so both names reach
     * ComposeCalls.columnMeasurePolicy with identical arguments and return the same result.
     */
    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        return measurePolicy(arrangement, alignment, composer);
    }
}
