/*
 * Wraps two unrelated offer displays behind one invoke, with each public constructor fixing the
 * type and the stored values typed loosely as ViewModel and Any. Each branch casts those values
 * back to the types its constructor took, so every constructor and its branch must stay in step.
 * invoke also takes an untyped scope that only the non-zero branch uses.
 */
package app.offer.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import app.analytics.PremiumViewModel
import app.analytics.PremiumOfferUpdateModel
import app.history.HistoryPeriodContent as OfferScreenContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.currentComposer
import app.calory.daily.HistoryViewModel as OfferScreenViewModel

/**
 * Offer section content, switched on [type]: 0 = sticky header showing the
 * subscription offer on a translucent surface, 1 = the offer screen content
 * shown inside an animated visibility.
 */
class OfferSectionLambda private constructor(
    private val type: Int,
    private val fontWeight: Color,
    private val viewModel: ViewModel,
    private val accentColor: Color,
    private val context: CaloryApplication,
    private val expiryVisible: Boolean,
    private val uiState: Any
) {
    /**
     * Type 0: uiState holds the offer state that the sticky header reads.
     */
    constructor(
        fontWeight: Color,
        viewModel: PremiumViewModel,
        accentColor: Color,
        context: CaloryApplication,
        expiryVisible: Boolean,
        uiState: State<PremiumOfferUpdateModel>
    ) : this(0, fontWeight, viewModel, accentColor, context, expiryVisible, uiState)

    /**
     * Type 1: the activity is kept in the uiState slot, and the argument order differs from the
     * other constructor.
     */
    constructor(
        viewModel: OfferScreenViewModel,
        fontWeight: Color,
        activity: BaseActivity,
        context: CaloryApplication,
        accentColor: Color,
        expiryVisible: Boolean
    ) : this(1, fontWeight, viewModel, accentColor, context, expiryVisible, activity)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            // Sticky header with the subscription offer
            0 -> {
                // The surface colour is fontWeight at 95% opacity, and a new
                // SubscriptionOfferContent is built and invoked on each composition.
                Surface(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    color = fontWeight.copy(alpha = 0.95f)
                ) {
                    SubscriptionOfferContent(
                        viewModel as PremiumViewModel, accentColor, context, expiryVisible,
                        uiState as State<PremiumOfferUpdateModel>
                    )()
                }
            }
            // Content inside the animated visibility
            else -> {
                // Both colours are passed on as the packed bits of each Color converted to Long,
                // and the composable is called directly with the current composer; the scope must
                // be an AnimatedVisibilityScope or the cast fails.
                OfferScreenContent(
                    viewModel as OfferScreenViewModel, fontWeight.value.toLong(), uiState as BaseActivity,
                    context, accentColor.value.toLong(), expiryVisible
                )(scope as AnimatedVisibilityScope, currentComposer, 0)
            }
        }
    }
}
