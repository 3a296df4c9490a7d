/*
 * Builds a scrolling vertical list as the body of an animated-visibility block. invoke casts its
 * three arguments to the visibility scope, the composer and a number. It then calls
 * LazyColumns.LazyColumn with the given scroll state and a LazyListBuilder that fills the list
 * from listState. There is no skip path, so the list is emitted each time this body runs.
 */
package app.fasting

import androidx.compose.runtime.Composer as Composer2
import androidx.compose.animation.AnimatedVisibilityScope as AnimatedVisibilityScope2
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel2
import lazylist.LazyColumns
import androidx.compose.foundation.lazy.LazyListState as LazyListState2
import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem
import app.flow.MutableStateHolder
import androidx.compose.ui.Modifier

class AnimatedListContent(
    val scrollState: LazyListState2,
    val padding: Float,
    val listState: MutableStateHolder,
    val spacing: Float,
    val app: CaloryApplication,
    val time: Long,
    val viewModel: FastingViewModel2,
    val plan: FastingPlanItem
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as AnimatedVisibilityScope2
        val composer = p2 as Composer2
        (p3 as Number).toInt()
        LazyColumns.LazyColumn(
            androidx.compose.foundation.layout.d_2.m(
                androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
            ),
            scrollState,
            androidx.compose.foundation.layout.a_2.b(0.0f, padding, padding, padding, 1),
            false,
            null,
            null,
            null,
            false,
            LazyListBuilder(
                listState,
                spacing,
                padding,
                app,
                time,
                viewModel,
                plan
            ),
            composer,
            6,
            0b11111000
        )
        return Unit
    }
}
