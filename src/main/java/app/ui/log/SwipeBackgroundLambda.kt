/*
 * Holds the restart lambda for the swipe background's recompose scope: each rerun calls d_2.c
 * again with the dismiss state, modifier and changed bits captured when the scope ended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.log

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.material3.SwipeToDismissBoxState as SwipeItem

/** Reruns d_2.c with the arguments captured when its restart scope ended. */
class SwipeBackgroundLambda(
    @JvmField val dismissState: SwipeItem,
    @JvmField val modifier: Modifier,
    @JvmField val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The or 1 sets the force bit, so the rerun recomposes instead of skipping; the incoming
        // changed value is ignored.
        d_2.c(dismissState, modifier, composer, updateChangedFlags(changedBits or 1))
    }
}
