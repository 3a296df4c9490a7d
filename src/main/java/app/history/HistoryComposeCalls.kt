package app.history

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * ColumnScope.AnimatedVisibility for the history's hand-driven content: [content] is the compiled
 * visibility content; bits 2, 16 of [defaults] take the modifier's and the label's defaults.
 */
internal fun ColumnScope.historyAnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: Any, composer: Composer, changed: Int, defaults: Int
) {
    @Suppress("UNCHECKED_CAST")
    visibility.VisibilityFunctions.columnVisibility(
        this, visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility",
        // a compiled content lambda is every FunctionN at once, which Kotlin's arity-checked cast refuses
        content as? androidx.compose.runtime.internal.ComposableLambda ?: content as Function3<AnimatedVisibilityScope, Composer, Int, kotlin.Unit>,
        composer, changed, defaults
    )
}
