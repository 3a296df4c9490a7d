/*
 * Forwards each LazyColumn argument, with the composer and its changed and mask ints, unchanged
 * and in the same order to lazylist.LazyColumns.lazyColumn, so that Java callers reach it as a
 * static call.
 */
package app.lazylists

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** LazyColumn on a hand-driven composer (lazylist.LazyColumns). */
object LazyListsKt {
    /**
     * Returns what the callee returns and replaces nothing itself: null arguments and mask bits
     * reach lazylist.LazyColumns as given.
     */
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
                   verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
                   flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
                   composer: Composer, changed: Int, mask: Int) =
        lazylist.LazyColumns.lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
            horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, mask)
}
