/*
 * Fills the premium offer list. invoke declares entries in a fixed order and adds the offers held
 * in the state last, one entry per element. ListMapper supplies each entry's key, and
 * PremiumFeatureItem draws it with the shared color and application.
 */
package app.offer.ui

import com.ralvotia.calory.utils.CaloryApplication
import java.util.ArrayList
import androidx.compose.runtime.State as MutableStateHolder
import androidx.compose.runtime.State as StateValue
import d2.c_2 as ComposableContent
import androidx.compose.foundation.lazy.LazyListScope as LazyListBuilder
import androidx.compose.foundation.lazy.LazyListScope as ListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import i1.LazyItems
import kotlin.jvm.internal.Lambda

class OfferListBuilder(
    val app: CaloryApplication,
    val color: Long,
    offers: MutableStateHolder<*>,
) : Lambda<Unit>(1),
    Function1<ListScope, Unit> {
    val offers: StateValue<*> = offers

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: ListScope) {
        LazyItems.a(p, ManageLambdas.rowLambda)
        LazyItems.a(p, ComposableContent(DiscountBadgeItem(app, color), true, -1222484132))
        p.item { OfferComposables(2, app)(this) }
        // The state's value must be an ArrayList, or this cast throws. Its size is read once, so
        // three offers, for example, give item indices 0 to 2.
        val offerList = offers.value as ArrayList<*>
        val keyLambda = NullFunction1.THIRD_INSTANCE
        val size = offerList.size
        val keyFn = ListMapper(keyLambda, offerList, 2)
        val itemFn = PremiumFeatureItem(offerList, color, app, 2)
        (p as LazyListBuilder).items(
            size,
            null,
            keyFn,
            ComposableContent(itemFn, true, -632812321) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
