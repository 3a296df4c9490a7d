/*
 * Passes LazyColumn's arguments to i1.l_2.a along with the caller's composer and its changed and
 * mask flags. The lowercase lazyColumn routes through LazyColumn, so both names end in that one
 * call with identical values.
 */
package lazylist

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose's LazyColumn for code that passes the composer itself ([i1.l_2.a]: a set bit of mask takes that argument's default). */
object LazyColumns {
    /**
     * Each argument reaches i1.l_2.a in the order received, with content, composer, changed and
     * mask last. Mask bits must follow that parameter order. A nullable argument whose mask bit is
     * set can be passed as null.
     */
    @JvmStatic
    fun LazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
                   verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
                   flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
                   composer: Composer, changed: Int, mask: Int) =
        i1.l_2.a(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled, content, composer, changed, mask)

    /**
     * Adds no logic of its own: it calls LazyColumn with the same twelve arguments, so either
     * spelling gives the same list.
     */
    @JvmStatic
    fun lazyColumn(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
                   verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
                   flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: Function1<*, *>,
                   composer: Composer, changed: Int, mask: Int) =
        LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled, content, composer, changed, mask)
}
