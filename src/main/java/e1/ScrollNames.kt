@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package e1

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composeutil.unchecked

/** Compose foundation's scrolling types, under the names that compiled code spells out. */
typealias e1_2 = FlingBehavior

typealias n1_2 = Orientation

/** Compose helper: ScrollableDefaults' composables on a hand-driven composer. */
object z0_2 {
    /** ScrollableDefaults.overscrollEffect(): the platform's overscroll effect, remembered. */
    @JvmStatic
    fun e(composer: Composer): OverscrollEffect {
        val block: @Composable () -> OverscrollEffect = { ScrollableDefaults.overscrollEffect() }
        return block.unchecked<(Composer, Int) -> OverscrollEffect>()(composer, 0)
    }
}
