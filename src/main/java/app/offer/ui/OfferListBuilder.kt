package app.offer.ui

import com.ralvotia.calory.utils.CaloryApplication
import java.util.ArrayList
import app.ui.compose.MutableStateHolder
import app.ui.compose.StateValue
import app.ui.lambda.ComposableContent
import app.ui.list.LazyListBuilder
import app.ui.list.ListScope
import kotlin.jvm.internal.Lambda

class OfferListBuilder(
    val app: CaloryApplication,
    val color: Long,
    offers: MutableStateHolder,
) : Lambda<Unit>(1),
    Function1<ListScope, Unit> {
    val offers: StateValue = offers

    /**
     * Items are added in a fixed order: leading item, discount badge, premium section, then one
     * item per offer.
     */
    override fun invoke(p: ListScope) {
        ListScope.item(p, ManageLambdas.leadingItem)
        ListScope.item(p, ComposableContent(DiscountBadgeItem(app, color), true, -1222484132))
        ListScope.item(p, ComposableContent(PremiumScreenKt2(2, app), true, -1356188195))
        // The cast throws ClassCastException if the state does not hold an ArrayList.
        val offerList = offers.value as ArrayList<*>
        val keyLambda = NullFunction1.nullLambdaTwo
        val size = offerList.size
        // The key and item functions get the same list object, and its size sets the item count.
        val keyFn = ListMapper(keyLambda, offerList, 2)
        val itemFn = PremiumFeatureItem(offerList, color, app, 2)
        (p as LazyListBuilder).items(
            size,
            null,
            keyFn,
            ComposableContent(itemFn, true, -632812321),
        )
    }
}
