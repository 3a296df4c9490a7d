package app.offer.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.analytics.PremiumViewModel
import app.components.FooterItemContent
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.MutableState

/**
 * Rows are added in display order: fixed item, header, sticky header pinned while scrolling,
 * application item, one row per feature, then footer.
 */
class PremiumScreenContent(
    private val application: CaloryApplication,
    private val fromTime: Long,
    private val toTime: Long,
    private val viewModel: PremiumViewModel,
    private val enabled: Boolean,
    private val selectedState: MutableState<Any?>,
    private val itemsState: MutableState<Any?>
) : Function1<LazyListScope, Unit> {

    // This invoke gets called by the Compose LazyList builder to populate items.
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        // First static item
        listScope.item(content = PlateRepository.content)

        val headerItem = LeadingItemContent(application, fromTime)
        listScope.item(content = d2.c_2(headerItem, true, -2071239232))

        // Sticky section built from the selection state
        val stickyContent = StickyHeaderContent(toTime, viewModel, fromTime, application, enabled, selectedState)
        listScope.stickyHeader(content = d2.c_2(stickyContent, true, 20040116))

        val applicationItem = ApplicationItemContent(0, application)
        listScope.item(content = d2.c_2(applicationItem, true, -1546433121))

        // Now the large list: use itemsState value as the backing list.
        val items = itemsState.value as ArrayList<*>
        // With key null, rows are identified only by position. Kind 0 means every element must be
        // a PremiumFeatureModel.
        listScope.items(
            count = items.size,
            key = null,
            contentType = ListMapper(ItemContentTypeProvider, items, 0),
            itemContent = d2.c_2(PremiumFeatureItem(items = items, timestamp = fromTime, application = application, kind = 0), true, -632812321)
        )

        // Last item
        listScope.item(content = d2.c_2(FooterItemContent(viewModel, 7), true, -1021627010))
    }
}
