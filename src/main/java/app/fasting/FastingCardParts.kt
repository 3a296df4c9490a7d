package app.fasting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.theme.ThemeColorHelper
import app.ui.widgets.CoroutineUtils
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import j0.ColorResources

/** Whether a fast runs, as the fasting card asks it. */
internal fun FastingViewModel3.isActive(): Boolean = isFasting()

/** The resource colour [id], packed ([ColorResources.colorResource]). */
internal fun ColorResources.color(id: Int, composer: Composer): Long = colorResource(id, composer)

/**
 * The fasting card's action in a row of its own ([kind] 1, while no fast runs): the start button in the theme
 * colour ([CoroutineUtils.renderFastingAction]).
 */
class FastingActionContent(
    private val viewModel: FastingViewModel3,
    private val activity: BaseActivity,
    private val application: CaloryApplication,
    private val kind: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val color = androidx.compose.ui.graphics.Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2))
        CoroutineUtils.renderFastingAction(application, color.value.toLong(), viewModel, activity, composer, 0)
    }
}
