/*
 * Hands a horizontal arrangement, a vertical alignment and the composer to
 * ComposeCalls.rowMeasurePolicy and returns the MeasurePolicy it gives back.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** The row measure policy that compiled Row layouts remember. */
public final class RowPolicy {
    private RowPolicy() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer);
    }

    /**
     * A second name that goes through measurePolicy, so both names reach
     * ComposeCalls.rowMeasurePolicy with identical arguments and return the same result.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return measurePolicy(arrangement, alignment, composer);
    }
}
