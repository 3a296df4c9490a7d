package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** Compose helper: the row measure policy that compiled Row layouts remember. */
public final class j1_2 {
    private j1_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer);
    }
}
