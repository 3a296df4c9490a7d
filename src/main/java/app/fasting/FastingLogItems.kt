/*
 * Builds the lazy list's item section for the fasting log. invoke pairs the key and content-type
 * selectors with logs as indexed lambdas, and wraps a FastingLogItemContent that carries padding,
 * timestamp, view model, activity and application. It then registers all of these with the list
 * scope, which calls them per index.
 */
package app.fasting

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import composelambda.ComposeLambda as ComposableBlock
import app.offer.ui.ListMapper as IndexedItemLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyListScope as IntervalListScope
import androidx.compose.foundation.lazy.LazyListScope as ListScope
import snapshots.StateList
import fasting.FastingViewModel3 as FastingViewModel

/** List content of the fasting log: one item per entry of [logs]. */
class FastingLogItems(
    val padding: Float,
    val timestamp: Long,
    val logs: StateList,
    val activity: BaseActivity?,
    val viewModel: FastingViewModel?,
    val application: CaloryApplication?
) : Lambda<Unit>(1), (ListScope) -> Unit {

    override fun invoke(scope: ListScope) {
        val keySelector = FastingLogItemSelectors.key
        val typeSelector = FastingLogItemSelectors.contentType
        // The size is read once per invocation, so the registered item count is what logs held
        // when this content was built.
        val size = logs.size
        val key = IndexedItemLambda(keySelector, logs, 3)
        val contentType = IndexedItemLambda(typeSelector, logs, 4)
        val content = FastingLogItemContent(logs, viewModel, activity, application, padding, timestamp)
        val itemContent = ComposableBlock(content, true, -632812321)
        (scope as IntervalListScope).items(size, key, contentType, itemContent)
    }
}
