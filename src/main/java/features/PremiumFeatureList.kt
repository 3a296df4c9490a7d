package features

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.offer.ui.PremiumFeatureItem
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The first yearly offer's list (PremiumScreenKt.PremiumScreen): one row per premium benefit (the
 * strings that the view model's productDetailsFlow holds), each a checkmark in [tint] beside its
 * text (PremiumFeatureItem kind 1, PremiumScreenKt.InfoRow). The offer's price and trial sit in the
 * screen's footer, so [offerState] adds no row. [kind] is the compiled lambda's number.
 */
class PremiumFeatureList(
    private val offerState: State<*>,
    private val application: CaloryApplication,
    private val benefitsState: State<*>,
    private val tint: Long,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listScope: LazyListScope) {
        val benefits = benefitsState.value as ArrayList<*>
        val row = d2.c_2(PremiumFeatureItem(benefits, tint, application, 1), true, -632812321)
        listScope.items(count = benefits.size, itemContent = row as @Composable LazyItemScope.(Int) -> Unit)
    }
}
