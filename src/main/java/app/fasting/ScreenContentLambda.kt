/*
 * Composes the start-fasting screen through FastingScreen.content, using the view model, activity,
 * app, callbacks and loading flag captured at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import composables.AppComposables as FastingScreen
import screens.startFastingScreen as content

class ScreenContentLambda(private val viewModel: FastingViewModel3, private val activity: BaseActivity, private val app: CaloryApplication, private val onBack: () -> Unit, private val onNext: () -> Unit, private val isLoading: Boolean, private val changedFlags: Int) : (v1.m_2?, Int) -> Unit {

    override fun invoke(composer: v1.m_2?, force: Int) {
        // composer must be non-null or !! throws; or 1 sets the lowest changed bit, so flags 6
        // become 7.
        FastingScreen.content(this.viewModel, this.activity, this.app, this.onBack, this.onNext, this.isLoading, composer!!, androidx.compose.runtime.updateChangedFlags(changedFlags or 1))
    }
}
