/*
 * Builds composable lambdas that callers invoke as the bodies of two bottom sheets and of an
 * animated fasting plan list. Each function captures its arguments and returns the content, to be
 * run in a ColumnScope or an AnimatedVisibilityScope. Both sheet bodies share one layout: a
 * padded, scrollable column that starts with a header row holding a close label and a centred
 * title, followed by the sheet's own content. Bottom padding is larger when the application
 * reports a tablet. Closing either sheet launches a coroutine in the given scope that first hides
 * the SheetState and then sets the view model's isSheetVisible flag to false.
 */
package app.fasting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import cards.RoundedCard
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.utils.CaloryApplication
import utils.AppUtils.linkFont as labelFont
import utils.AppUtils.titleFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.Density as FastingPlanItem
import spacing.VerticalSpacer
import text.AppText
import fasting.FastingViewModel3 as EditFastingViewModel
import fasting.FastingPlanViewModel2 as FastingPlanListViewModel
import fasting.FastingReminderViewModel

// Bottom sheet content for the fasting reminders.
@OptIn(ExperimentalMaterial3Api::class)
fun fastingReminderSheetContent(
    application: CaloryApplication,
    activity: BaseActivity,
    viewModel: FastingReminderViewModel,
    contentColor: Color,
    closeTextColor: Color,
    scope: CoroutineScope,
    sheetState: SheetState,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = if (application.isTablet()) 70.dp else 50.dp)
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // The Box stacks both labels in one row. The close label keeps its own size at the start,
        // while the title spans the full width with centred text, so the title stays centred on
        // the sheet whatever the close label's width.
        Box(modifier = Modifier.fillMaxWidth()) {
            // Clip comes before clickable so the press feedback is rounded. Padding comes after
            // clickable, so the 5 dp inset is inside the tappable area. The click only launches
            // sheetDismissCoroutine, because hiding the sheet suspends and cannot run inside the
            // click callback.
            AppText(
                stringResource(R.string.str_close),
                Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { scope.launch { sheetDismissCoroutine(sheetState, viewModel) } }
                    .padding(horizontal = 5.dp),
                16,
                closeTextColor,
                TextAlign.Start,
                2,
                labelFont(application)
            )
            // Drawn after the close label, so in the Box it is placed on top of the same row.
            AppText(
                stringResource(R.string.str_start_fasting_reminders),
                Modifier.fillMaxWidth(),
                16,
                colorResource(R.color.color_black),
                TextAlign.Center,
                2,
                titleFont(application)
            )
        }
        VerticalSpacer(30)
        com.android.billingclient.api.c(contentColor, activity, viewModel, application)
    }
}

// Bottom sheet content for adding or editing a fasting.
@OptIn(ExperimentalMaterial3Api::class)
fun editFastingSheetContent(
    application: CaloryApplication,
    activity: BaseActivity,
    viewModel: EditFastingViewModel,
    accentColor: Color,
    scope: CoroutineScope,
    sheetState: SheetState,
    contentColor: Color,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = if (application.isTablet()) 60.dp else 30.dp)
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
    ) {
        // Same header layout as the reminder sheet, but here the close logic is written inline
        // rather than calling sheetDismissCoroutine.
        Box(modifier = Modifier.fillMaxWidth()) {
            AppText(
                stringResource(R.string.str_close),
                Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(16.dp))
                    .clickable {
                        scope.launch {
                            // hide() suspends until the sheet has animated out, so isSheetVisible
                            // is cleared only after that. If the coroutine is cancelled during the
                            // hide, the flag stays true.
                            sheetState.hide()
                            viewModel.isSheetVisible.value = false
                        }
                    }
                    .padding(horizontal = 5.dp),
                16,
                accentColor,
                TextAlign.Start,
                2,
                labelFont(application)
            )
            // The title and the button text below both switch on isEditMode, so one sheet serves
            // both adding and editing.
            AppText(
                if (viewModel.isEditMode) stringResource(R.string.str_edit_fasting) else stringResource(R.string.str_add),
                Modifier.fillMaxWidth(),
                16,
                colorResource(R.color.color_black),
                TextAlign.Center,
                2,
                titleFont(application)
            )
        }
        VerticalSpacer(30)
        // Time settings and options sit in separate flat cards (elevation 0) with 30 dp between
        // them, and 40 dp before the button.
        RoundedCard(activity = activity, cornerRadius = 16, elevation = 0) {
            FastingTimeContent(application, contentColor, viewModel, activity)
        }
        VerticalSpacer(30)
        RoundedCard(activity = activity, cornerRadius = 16, elevation = 0) {
            FastingOptionsContent(viewModel, application)
        }
        VerticalSpacer(40)
        // saveFasting receives the same scope and sheetState as the close label, so it can launch
        // work and act on the sheet itself. This composable does not clear isSheetVisible on save.
        PrimaryButton(
            if (viewModel.isEditMode) stringResource(R.string.str_btn_update) else stringResource(R.string.str_add_fasting),
            accentColor,
            application,
            { viewModel.saveFasting(scope, sheetState) }
        )
        VerticalSpacer(20)
    }
}

// Animated content of the fasting plan list.
fun fastingPlanListContent(
    backgroundColor: Color,
    contentColor: Color,
    planItem: FastingPlanItem,
    activity: FastingPlanListActivity,
    viewModel: FastingPlanListViewModel,
    application: CaloryApplication,
    onPlanClick: (Any?) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        // Horizontal contentPadding insets the items while the list itself fills the whole Box.
        // Vertical padding is zero, so the first item starts at the top edge. Colours are handed
        // on as their packed ULong value converted to Long. The returned lambda is invoked with
        // this LazyListScope to add the items.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
        ) {
            // The items, their colours and clicks come from FastingPlanListContent. onPlanClick is
            // passed through unchanged.
            FastingPlanListContent(contentColor.value.toLong(), backgroundColor.value.toLong(), planItem, activity, viewModel, application, onPlanClick).invoke(this)
        }
    }
}
