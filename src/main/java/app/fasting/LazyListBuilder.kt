/*
 * Fills a lazy list from listState. invoke reads the current ArrayList once, declares that many
 * items with no key, and gives each one a FastingListContent row wrapped in a composable lambda.
 * The same listState becomes the rows' selection state, so a row click that stores a new list is
 * read by the next run of this builder.
 */
package app.fasting

import anim.ListLambda
import com.ralvotia.calory.utils.CaloryApplication
import composelambda.ComposeLambda as ComposableLambda2
import fasting.FastingViewModel2
import androidx.compose.foundation.lazy.LazyListScope as LazyListScope2
import androidx.compose.foundation.lazy.LazyListScope as LazyListScopeImpl2
import androidx.compose.ui.hapticfeedback.HapticFeedback as FastingPlanItem
import app.flow.MutableStateHolder
import java.util.ArrayList

class LazyListBuilder(
    val listState: MutableStateHolder,
    val itemWidth: Float,
    val itemHeight: Float,
    val app: CaloryApplication,
    val time: Long,
    val viewModel: FastingViewModel2,
    val plan: FastingPlanItem,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope2
        // The item count and the row content both use this one snapshot, which keeps every index
        // valid for the rows.
        val items = listState.value as ArrayList<*>
        val size = items.size
        val contentType = ListLambda(6, items)
        val content = FastingListContent(items, itemWidth, itemHeight, app, time, viewModel, plan, listState)
        val itemContent = ComposableLambda2(content, true, -1091073711)
        (scope as LazyListScopeImpl2).items(size, null, contentType, itemContent)
        return Unit
    }
}
