/*
 * Adds one lazy-list entry per element of items, so an empty list adds none. Entry types come from
 * u9.r_2 over the items, and each entry renders a LazyItemLambda built from the list, settings,
 * selectedColor, application and isDays.
 */
package app.ui2

import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.MutableState
import app.ui2.LazyItemLambda as LazyListItemContent

class LazyListContent(
    val items: List<*>,
    val settings: MutableState<*>,
    val selectedColor: Long,
    val application: CaloryApplication,
    val isDays: Boolean
) : (i1.a0_2) -> Unit {
    override fun invoke(lazyColumn: i1.a0_2) {
        val size = items.size
        val contentType = u9.r_2(DefaultContentType.instance, items, 7)
        val itemContent = LazyListItemContent(items, items, settings, selectedColor, application, isDays)
        // The item lambda is wrapped by d2.c_2 under a fixed key before p receives the count, a
        // null argument, the types and the content.
        val content = d2.c_2(itemContent, true, -632812321)
        (lazyColumn as i1.h_2).p(size, null, contentType, content)
    }
}
