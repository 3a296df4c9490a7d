/*
 * Forwards each call unchanged to Compose's AnimatedVisibility or IntSize, so callers holding a
 * composer and bit masks reach the library outside a composable context. The changed and defaults
 * ints pass through as the runtime's own flag masks, and content is the AnimatedVisibilityScope
 * lambda that takes the composer and a flags int.
 */
package visibility;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntSizeKt;

import kotlin.jvm.functions.Function3;

/**
 * Compose helper: AnimatedVisibility and IntSize called with an explicit composer and flags, for
 * the callers that drive the composer by hand.
 */
public final class VisibilityFunctions {
    private VisibilityFunctions() {
    }

    /**
     * The RowScope overload, whose default enter and exit expand and shrink horizontally when the
     * defaults mask leaves them unset.
     */
    public static void rowVisibility(RowScope scope, boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    public static void columnVisibility(ColumnScope scope, boolean visible, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /**
     * No scope here: the library's plain overload, which expands in both directions by default.
     */
    public static void material3Theme(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /** Width and height packed into one long, as IntSize holds them. */
    public static long packSize(int width, int height) {
        // For example, width 2 and height 3 give 0x0000000200000003, with the width in the high
        // half.
        return IntSizeKt.IntSize(width, height);
    }
}
