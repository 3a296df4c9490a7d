@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ModalBottomSheetDialog
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingPlanViewModel2
import fasting.FastingViewModel3
import lf.ComposeUtils
import screens.FastingScreenContents

/** Screens that restart lambdas (app.permission.ui.ScreenWrapper) compose again with the composer they are handed. */
object Composables {
    /** The composable lambda remembered under [key] ([lf.a_2.j0]), as a (composer, changed) body. */
    @JvmStatic
    fun rememberComposableLambda(composer: Composer, key: Int, block: Any): Function2<Composer, Int, Unit> =
        lf.a_2.j0(composer, key, block) as Function2<Composer, Int, Unit>

    /**
     * A modal sheet's window: [content] in Material 3's bottom-sheet dialog, kept inside [windowInsets];
     * [onDismissRequest] runs when the dialog is dismissed (back press, as [properties] allow).
     */
    @JvmStatic
    fun PromptScreen(
        properties: ModalBottomSheetProperties, onDismissRequest: Function0<*>, windowInsets: WindowInsets,
        content: Function2<*, *, *>, composer: Composer, changed: Int
    ) = composer.call {
        val sheet: @Composable () -> Unit = {
            Box(Modifier.windowInsetsPadding(windowInsets)) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
        }
        ModalBottomSheetDialog(onDismissRequest as () -> Unit, properties, remember { Animatable(0f) }, sheet)
    }

    /** The fasting plan list (FastingScreenContents.planList); a tap on a plan goes to [onPlanClick]. */
    @JvmStatic
    fun FastingPlanListScreen(
        viewModel: FastingPlanViewModel2, activity: FastingPlanListActivity, application: CaloryApplication,
        onPlanClick: Function1<*, *>, composer: Composer, changed: Int
    ) = FastingScreenContents.planList(viewModel, activity, application, onPlanClick as Function1<Any?, *>, composer)

    /** The fasting screen's header (ComposeUtils.fastingHeader); a tap on the body state goes to [onStatusClick]. */
    @JvmStatic
    fun FastingScreen(
        viewModel: FastingViewModel3, application: CaloryApplication, activity: BaseActivity,
        onStatusClick: Function1<*, *>, composer: Composer, changed: Int
    ) = ComposeUtils.fastingHeader(
        viewModel, application, activity as FastingActivity, onStatusClick as Function1<Any?, *>, composer, changed
    )

    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
