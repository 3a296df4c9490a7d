/*
 * Maps a LazyColumn call that carries nullable arguments and a default mask onto the real
 * composable. The one method casts the list body, then runs on the given composer: each argument
 * takes its default when its mask bit is set or it is null, and LazyColumn is called with the
 * results.
 */
package i1

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose helper: LazyColumn as compiled code calls it; a [mask] bit set leaves that argument at its
 * default (1 the modifier, 2 the state, 4 the padding, 8 reverseLayout, 16 the arrangement, 32 the
 * alignment, 64 the fling, 128 userScrollEnabled).
 */
object l_2 {
    @JvmStatic
    fun a(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
          verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
          flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
          composer: Composer, changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val items = content as Function1<LazyListScope, Unit>
        composer.call {
            // Reverse layout is on only when bit 8 is clear and reverseLayout is true; for
            // example, mask 8 with reverseLayout true gives false.
            val reverse = mask and 8 == 0 && reverseLayout
            // userScrollEnabled is true whenever bit 128 is set, because its default is true; with
            // mask 0 the argument is passed as given.
            LazyColumn(
                if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                if (mask and 2 != 0 || state == null) rememberLazyListState() else state,
                if (mask and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                reverse,
                if (mask and 16 != 0 || verticalArrangement == null) {
                    // The default arrangement follows the resolved direction, so reversed lists
                    // pack their items at the bottom.
                    if (!reverse) Arrangement.Top else Arrangement.Bottom
                } else verticalArrangement,
                if (mask and 32 != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                if (mask and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                mask and 128 != 0 || userScrollEnabled,
                items
            )
        }
    }

    /**
     * Calls the composable lambda directly as a (Composer, Int) function, with this composer and a
     * changed value of 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
