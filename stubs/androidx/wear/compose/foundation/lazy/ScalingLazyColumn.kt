// Stand-in for Wear Compose foundation's ScalingLazyColumn (androidx.wear.compose.foundation.lazy),
// which Maven Central does not serve: a plain LazyColumn of real Compose foundation, without the
// scaling of items at the screen's edges.
package androidx.wear.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The list's state: the LazyListState of the column, scrolled to the initial centre item. */
class ScalingLazyListState(initialCenterItemIndex: Int = 1, initialCenterItemScrollOffset: Int = 0) {
    /**
     * The initial centre item is used as the first visible item here, so with the default index 1
     * the list opens with item 1 at the top, not at the centre as in Wear Compose.
     */
    val lazyListState = LazyListState(initialCenterItemIndex, initialCenterItemScrollOffset)

    /**
     * Here this is the first visible item, unlike Wear Compose, where it is the item nearest the
     * centre of the viewport.
     */
    val centerItemIndex: Int get() = lazyListState.firstVisibleItemIndex

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) = lazyListState.scrollToItem(index, scrollOffset)

    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = lazyListState.animateScrollToItem(index, scrollOffset)
}

@Composable
fun rememberScalingLazyListState(initialCenterItemIndex: Int = 1, initialCenterItemScrollOffset: Int = 0): ScalingLazyListState =
    rememberSaveable(saver = androidx.compose.runtime.saveable.Saver(
        save = { listOf(it.lazyListState.firstVisibleItemIndex, it.lazyListState.firstVisibleItemScrollOffset) },
        restore = { ScalingLazyListState(it[0], it[1]) }
    )) { ScalingLazyListState(initialCenterItemIndex, initialCenterItemScrollOffset) }

/** The scope of one item: the LazyColumn's item scope. */
interface ScalingLazyListItemScope : LazyItemScope

private class ItemScope(scope: LazyItemScope) : ScalingLazyListItemScope, LazyItemScope by scope

/** The scope in which the column's items are declared. */
class ScalingLazyListScope internal constructor(private val scope: LazyListScope) {
    fun item(key: Any? = null, content: @Composable ScalingLazyListItemScope.() -> Unit) =
        scope.item(key) { ItemScope(this).content() }

    fun items(count: Int, key: ((index: Int) -> Any)? = null, itemContent: @Composable ScalingLazyListItemScope.(index: Int) -> Unit) =
        scope.items(count, key) { ItemScope(this).itemContent(it) }
}

fun <T> ScalingLazyListScope.items(items: List<T>, key: ((item: T) -> Any)? = null, itemContent: @Composable ScalingLazyListItemScope.(item: T) -> Unit) =
    items(items.size, if (key == null) null else { i: Int -> key(items[i]) }) { itemContent(items[it]) }

fun <T> ScalingLazyListScope.itemsIndexed(items: List<T>, key: ((index: Int, item: T) -> Any)? = null, itemContent: @Composable ScalingLazyListItemScope.(index: Int, item: T) -> Unit) =
    items(items.size, if (key == null) null else { i: Int -> key(i, items[i]) }) { itemContent(it, items[it]) }

@Composable
fun ScalingLazyColumn(
    modifier: Modifier = Modifier,
    state: ScalingLazyListState = rememberScalingLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    autoCentering: Any? = null,
    content: ScalingLazyListScope.() -> Unit
) {
    // autoCentering is ignored here, and items are neither scaled nor faded near the edges, unlike
    // Wear Compose's ScalingLazyColumn.
    LazyColumn(
        modifier = modifier,
        state = state.lazyListState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) { ScalingLazyListScope(this).content() }
}
