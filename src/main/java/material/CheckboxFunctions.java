/*
 * Forwards a tri-state checkbox call straight to Material 3's TriStateCheckbox, passing the
 * caller's composer and its changed and default flags through unchanged.
 */
package material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;

/**
 * Compose helper: the tri-state checkbox called with an explicit composer and flags.
 */
public final class CheckboxFunctions {
    private CheckboxFunctions() {
    }

    /**
     * The arguments keep TriStateCheckbox's order, so the caller's changed and defaults bit masks
     * still line up with the parameters they describe.
     */
    public static void fastingLogCard(ToggleableState state, Function0 onClick, Modifier modifier, boolean enabled,
            CheckboxColors colors, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        CheckboxKt.TriStateCheckbox(state, onClick, modifier, enabled, colors, interactionSource, composer, changed, defaults);
    }
}
