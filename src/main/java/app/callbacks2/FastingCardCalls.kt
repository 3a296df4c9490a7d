package app.callbacks2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import lf.FastingCards

/* The fasting card and its timer effect under the merged helper's short names (v, q) that the main screen calls. */
@Suppress("UNUSED_PARAMETER")
fun lf.a_2.v(
    viewModel: FastingViewModel3, application: CaloryApplication, modifier: Modifier?, activity: BaseActivity,
    onClick: Function0<*>, showPlan: Boolean, composer: Composer, changed: Int, defaults: Int
) = FastingCards.card(viewModel, modifier, onClick, showPlan, composer, changed, defaults)

fun lf.a_2.q(viewModel: FastingViewModel3, composer: Composer, changed: Int) =
    FastingCards.refreshEffect(viewModel, composer, changed)
