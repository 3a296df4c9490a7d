/*
 * Static pass-throughs, each forwarding its arguments to one Compose layout or runtime function
 * and returning that function's result. Where the target takes changed flags, 0 is passed, so no
 * stability information goes from the caller. No state is kept.
 */
package app.flow;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Calls the Compose functions that compiled composables call (published for inlined code, not for
 * Kotlin source), for the classes that drive the composer by hand.
 */
public final class ComposeCalls {
    /**
     * Only the static members are used, so no instance can be made.
     */
    private ComposeCalls() {
    }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        // 0 changed flags, so the policy is not reused on the grounds of unchanged arguments.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }

    /** FlowRow's policy: items left to right with [arrangement], lines from the top, at most [maxItemsInEachRow] a line. */
    public static MeasurePolicy flowRowMeasurePolicy(Arrangement.Horizontal arrangement, int maxItemsInEachRow, Composer composer) {
        return FlowLayoutKt.rowMeasurementHelper(arrangement, Arrangement.INSTANCE.getTop(), maxItemsInEachRow, composer, 0);
    }

    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // With propagateMinConstraints true, the box hands its incoming minimum size to its
        // children.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    public static void invalidApplier() {
        // Stops the composition when the composer's applier is not the type the node needs.
        ComposablesKt.invalidApplier();
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        // The returned function applies the modifier to the layout node as it is created.
        return LayoutKt.materializerOf(modifier);
    }
}
