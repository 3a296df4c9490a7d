/*
 * Every alignment-based method here ends up in ComposeCalls.rememberBoxMeasurePolicy with its
 * arguments unchanged, so they all return the same policy for the same inputs. The box overload
 * that takes a Modifier instead emits an empty foundation Box.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import app.flow.ComposeCalls;

/** The box measure policy that compiled Box layouts remember. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /**
     * The other four alignment-based methods route through this one, so changing it changes all of
     * them.
     */
    public static MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return ComposeCalls.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer);
    }

    public static MeasurePolicy rememberBox(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer);
    }

    /**
     * Java picks between the two box overloads by argument types: Alignment, boolean and Composer
     * return a policy, while Modifier, Composer and int emit a Box.
     */
    public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer);
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer);
    }

    /** An empty Box(modifier), as the fasting card's dot is drawn. */
    public static void box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // The changed flags are passed on to Box unaltered.
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }
}
