/*
 * Populates a lazy list in a fixed order: static header, limited-offer item, a sticky offer
 * section driven by the selection state, an application item, one feature row per element of the
 * items state, and a closing manage row. Rows appear in the order they are added, so reordering
 * these calls reorders the screen.
 */
package app.offer.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.analytics.PremiumViewModel
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.analytics.PremiumOfferUpdateModel
import i1.LazyItems
import com.ralvotia.calory.utils.CaloryApplication
import androidx.compose.runtime.State

class PremiumScreenContent(
    private val application: CaloryApplication,
    private val fromTime: Long,
    private val toTime: Long,
    private val viewModel: PremiumViewModel,
    private val enabled: Boolean,
    private val selectedState: State<*>,
    private val itemsState: State<*>
) : Function1<LazyListScope, Unit> {

    // This invoke gets called by the Compose LazyList builder to populate items.
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listScope: LazyListScope) {
        // First static item
        LazyItems.a(listScope, PaywallLambdas.headerLambda)

        // fromTime serves both as the packed color value here and as the timestamp handed to each
        // feature row.
        val headerItem = LimitedOfferItem(application, Color(fromTime.toULong()))
        listScope.item { headerItem(this) }

        // Sticky section built from the selection state
        val stickyContent = OfferSectionLambda(Color(toTime.toULong()), viewModel, Color(fromTime.toULong()), application, enabled, selectedState as State<PremiumOfferUpdateModel>)
        listScope.stickyHeader { stickyContent(this) }

        val applicationItem = OfferComposables(0, application)
        listScope.item { applicationItem(this) }

        // Now the large list: use itemsState value as the backing list.
        val items = itemsState.value as ArrayList<*>
        // The list is read once when this builder runs, so its size fixes the row count; an empty
        // list adds no rows, a non-ArrayList value throws ClassCastException, and kind 0 means
        // every element is cast to PremiumFeatureModel.
        listScope.items(
            count = items.size,
            key = null,
            contentType = ListMapper(NullFunction1.INSTANCE, items, 0),
            itemContent = d2.c_2(PremiumFeatureItem(items = items, timestamp = fromTime, application = application, kind = 0), true, -632812321) as @Composable LazyItemScope.(Int) -> Unit
        )

        // Last item
        LazyItems.a(listScope, ManageLambdas.rowLambda)
    }
}
