package app.ui.log

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A fasting log row's swipe background (content lambda of its SwipeToDismissBox): red with the
 * delete icon while the row is swiped towards the start ([d_2.c]).
 */
class r1_2(
    @JvmField val kind: Int,
    @JvmField val dismissState: SwipeToDismissBoxState,
    @JvmField val modifier: Modifier,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        d_2.c(dismissState, modifier, composer, 0)
    }
}
