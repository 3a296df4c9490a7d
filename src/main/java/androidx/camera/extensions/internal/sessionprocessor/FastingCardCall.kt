package androidx.camera.extensions.internal.sessionprocessor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import lf.ComposeShortcuts
import lf.FastingCards

/** The home cell list's fasting card (lf.FastingCards.card). */
@Suppress("UNUSED_PARAMETER")
fun ComposeShortcuts.fastingCard(
    viewModel: FastingViewModel3, application: CaloryApplication, modifier: Modifier?, activity: BaseActivity,
    onClick: Function0<*>, showPlan: Boolean, composer: Composer, changed: Int, defaults: Int
) = FastingCards.card(viewModel, modifier, onClick, showPlan, composer, changed, defaults)
