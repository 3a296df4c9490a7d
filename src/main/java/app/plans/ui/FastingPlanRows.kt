package app.plans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.analytics2.FastingPlan
import app.fasting.planOptionContent
import app.theme2.ThemeColorsKt
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingPlanViewModel2

/** The rows of the fasting plan list. */
object FastingPlanRows {
    /**
     * One plan's row on the row background of [host]: the plan's option ([planOptionContent]: its name and hours, the
     * check or the unlock icon in [contentColor], under the selected custom plan its length's options, parted from the
     * row by a line in [backgroundColor], the list's background). A tap runs [onClick].
     */
    @JvmStatic
    fun planRow(
        host: FastingPlanListActivity, plan: FastingPlan, app: CaloryApplication, viewModel: FastingPlanViewModel2,
        contentColor: Long, onClick: () -> Unit, backgroundColor: Long, composer: Composer, changed: Int
    ) = composer.call {
        Box(
            Modifier.fillMaxWidth().padding(vertical = 6.dp).clip(RoundedCornerShape(16.dp))
                .background(Color(ThemeColorsKt.rowBackgroundColor(host).toULong())),
            content = planOptionContent(onClick, viewModel, plan, Color(backgroundColor.toULong()), app, Color(contentColor.toULong()))
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
