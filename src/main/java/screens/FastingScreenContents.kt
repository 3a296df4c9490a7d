package screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics2.BodyStatusEvent
import app.fasting.FastingLaunchLambda
import app.fasting.FastingLogSection
import app.fasting.editFastingSheetContent
import app.fasting.fastingPlanListContent
import app.fasting.ui.FastingUtils
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import components.AppText
import composables.AppComposables
import fasting.BodyStatusDataModel
import fasting.FastingPlanViewModel2
import fasting.FastingViewModel2
import fasting.FastingViewModel3
import fasting.loadFinishedLogsCoroutine
import utils.AppUtils

/**
 * The phone's fasting screens that the fasting activities' content (ComposeLambdaAdapter kinds 11-14) shows: the
 * body-status list, the fasting log, the plan list and the start screen. Each entry takes the hand-driven composer
 * and changed flags of its caller and composes its content.
 */
object FastingScreenContents {
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, block: @Composable () -> Unit) =
        (block as (Composer, Int) -> Unit)(composer, 0)

    private fun themeColor(activity: BaseActivity) =
        Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2))

    @JvmStatic
    fun bodyStatus(viewModel: FastingViewModel2, activity: BaseActivity, app: CaloryApplication, selected: BodyStatusEvent, composer: Composer) =
        compose(composer) { BodyStatusList(viewModel, app) }

    @JvmStatic
    fun fastingLog(viewModel: FastingViewModel3, activity: BaseActivity, app: CaloryApplication, composer: Composer) =
        compose(composer) { FastingLog(viewModel, activity, app, themeColor(activity)) }

    @JvmStatic
    fun planList(viewModel: FastingPlanViewModel2, activity: BaseActivity, app: CaloryApplication, onPlanClick: Function1<Any?, *>, composer: Composer) =
        compose(composer) { PlanList(viewModel, activity as FastingPlanListActivity, app, onPlanClick, themeColor(activity)) }

    @JvmStatic
    fun startFasting(viewModel: FastingViewModel3, activity: BaseActivity, app: CaloryApplication, onPlanClick: Function0<*>, onStartClick: Function0<*>, composer: Composer) =
        compose(composer) { StartFasting(viewModel, activity, app, onPlanClick, onStartClick, themeColor(activity)) }

    /**
     * Each body state's card (app.fasting.ui.FastingUtils.BodyStatusCard: its name, hours and description, the
     * running state tinted); a tap on a card or its "more details" opens its details.
     */
    @Composable
    private fun BodyStatusList(viewModel: FastingViewModel2, app: CaloryApplication) {
        val rows = (viewModel.statusList.collectAsState().value as? List<*>).orEmpty().filterIsInstance<BodyStatusDataModel>()
        LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            items(rows) { row ->
                val open = { viewModel.statusList.value = ArrayList(rows.map { if (it == row) BodyStatusDataModel(it.bodyStatus, true, it.isActive, it.isSelectedBg) else it }) }
                FastingUtils.BodyStatusCard(Modifier, row, colorResource(R.color.cell_background_color), app, viewModel, { open() }, open)
            }
        }
    }

    /**
     * The saved fasts: the fasting log section's list (app.fasting.FastingLogSection: each log's card, swiped away to
     * delete it; with none, the no-log message), shown once the view model has loaded. While the header's plus has
     * raised [FastingViewModel3.showPicker], the add/edit-fast sheet shows over it; its dismissal hides the sheet and
     * lowers the flag ([FastingLaunchLambda] 0).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun FastingLog(viewModel: FastingViewModel3, activity: BaseActivity, app: CaloryApplication, primary: Color) {
        // the log screen's view model skips the running fast's load: the screen reads the finished fasts when it opens
        LaunchedEffect(viewModel) { loadFinishedLogsCoroutine(viewModel) }
        AnimatedVisibility(visible = !viewModel.isLoading.value) {
            FastingLogSection(56f, primary.value.toLong(), viewModel.logs, activity, viewModel, app).invoke(this, currentComposer, 0)
        }
        if (viewModel.showPicker.value) {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState()
            ModalBottomSheet(onDismissRequest = FastingLaunchLambda(scope, sheetState, viewModel, 0), sheetState = sheetState) {
                editFastingSheetContent(app, activity, viewModel, primary, scope, sheetState, primary).invoke(this)
            }
        }
    }

    /**
     * The fasting plans: the plan list's content (app.fasting.fastingPlanListContent, whose list is
     * app.fasting.FastingPlanListContent) on the screen's background, the checks and icons in [primary].
     */
    @Composable
    private fun PlanList(viewModel: FastingPlanViewModel2, activity: FastingPlanListActivity, app: CaloryApplication, onPlanClick: Function1<Any?, *>, primary: Color) {
        AnimatedVisibility(visible = true, content = fastingPlanListContent(
            Color(ThemeModel.getBackgroundColor(activity)), primary, LocalDensity.current, activity, viewModel, app
        ) { onPlanClick(it) })
    }

    /** The plan (a tap opens the plan list), the fast's end by that plan and the start (or end) button. */
    @Composable
    private fun StartFasting(
        viewModel: FastingViewModel3, activity: BaseActivity, app: CaloryApplication,
        onPlanClick: Function0<*>, onStartClick: Function0<*>, primary: Color
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            AppText(
                text = stringResource(R.string.str_fasting_plan) + ": " + viewModel.formatPlanLabel(false),
                modifier = Modifier.clip(RoundedCornerShape(16.dp)).clickable { onPlanClick() }.padding(12.dp),
                fontSize = 18,
                color = primary,
                fontFamily = AppUtils.semiBoldFont(app)
            )
            AppText(
                text = viewModel.formatDateLabel(activity, false),
                modifier = Modifier.padding(8.dp),
                fontSize = 14,
                color = colorResource(R.color.detailTextColor),
                fontFamily = AppUtils.regularFont(app)
            )
            AppText(
                text = stringResource(if (viewModel.isFasting()) R.string.str_end_fasting else R.string.str_start_fasting),
                modifier = Modifier.padding(top = 16.dp).clip(RoundedCornerShape(24.dp)).background(primary)
                    .clickable { onStartClick() }.padding(horizontal = 32.dp, vertical = 12.dp),
                fontSize = 16,
                color = colorResource(R.color.color_white),
                fontFamily = AppUtils.boldFont(app)
            )
        }
    }
}

/** The fasting log screen: the saved fasts of [viewModel]. */
fun ScreenComposables.fastingLogScreen(viewModel: FastingViewModel3, activity: BaseActivity, app: CaloryApplication, composer: Composer, changed: Int) =
    FastingScreenContents.fastingLog(viewModel, activity, app, composer)

/** The fasting plan list: a tap on a plan that may be chosen hands it to [onPlanClick]. */
fun ScreenComposables.fastingPlanListScreen(
    viewModel: FastingPlanViewModel2, activity: BaseActivity, app: CaloryApplication, onPlanClick: Function1<Any?, *>,
    composer: Composer, changed: Int
) = FastingScreenContents.planList(viewModel, activity, app, onPlanClick, composer)

/**
 * The start-fasting screen: the plan ([onPlanClick] opens the plan list) and the start button ([onStartClick]).
 * [isFastingReminders] is the activity's reminders flag, which its title already shows.
 */
fun AppComposables.startFastingScreen(
    viewModel: FastingViewModel3, activity: BaseActivity, app: CaloryApplication, onPlanClick: Function0<*>,
    onStartClick: Function0<*>, isFastingReminders: Boolean, composer: Composer, changed: Int
) = FastingScreenContents.startFasting(viewModel, activity, app, onPlanClick, onStartClick, composer)
