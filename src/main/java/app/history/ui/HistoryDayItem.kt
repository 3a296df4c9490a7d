/*
 * Renders one day of the history list from a shared list of day models: invoke is called with a
 * position, draws the header row for days[index] and then, when that day has log entries, a card
 * whose body is built by HistoryLogItems. Rows with caloryType 1 are treated as meals, with a
 * translated name and a category icon; every other row shows its upper-cased title and the water
 * icon. The add button appears only on active rows and hands the row to onClickAction, while the
 * view model, lifecycle owner, context and edit and delete callbacks are passed through to
 * HistoryLogItems.
 */
package app.history.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.history.HistoryDayRow
import com.ralvotia.calory.utils.CaloryApplication
import components.AppIcon
import components.AppText
import androidx.lifecycle.LifecycleOwner as HistoryHandler
import app.calory.util.CaloryUtils
import app.calory.daily.HistoryDayDataModel
import app.calory.daily.HistoryViewModel
import java.util.Locale
import ui.HistoryCard
import common.HorizontalSpacer

// One day of the history list: header row with icon, title, totals and an optional add button,
// followed by the day's logged entries.
class HistoryDayItem(
    private val days: List<HistoryDayDataModel>,
    val logSummaryTitleColor: Color, private val baseactivity: BaseActivity,
    private val titleColor: Color, private val application: CaloryApplication,
    private val tabTitleSelectedColor: Color, private val onClickAction: (HistoryDayRow) -> Unit,
    private val viewmodel: HistoryViewModel, private val lifecycleOwner: HistoryHandler,
    private val ctx: Context,
    private val onActionEdit: (Any?) -> Unit,
    private val onActionDelete: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within days; HistoryListBuilder supplies positions from 0 to days.size -
        // 1.
        val item = days[index]
        val historyRow = item.historyRow
        Box(modifier = Modifier.background(logSummaryTitleColor)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // As the only weighted child of the outer row, this group takes all width left
                // after the fixed 40dp add button, so a long title cannot push the button off the
                // row.
                Row(modifier = Modifier.weight(0.85f)) {
                    // Meal titles go through getNameById to get their translated name; other
                    // titles are upper-cased with Locale.ROOT so the result does not depend on the
                    // device language.
                    val title = if (historyRow.caloryType == 1) {
                        application.getNameById(historyRow.mealUniqueId, historyRow.title)
                    } else {
                        historyRow.title.uppercase(Locale.ROOT)
                    }
                    val icon: Painter = if (historyRow.caloryType == 1) {
                        // Meal category: 0 breakfast, 1 lunch, 2 snack, 3 dinner, anything else generic
                        painterResource(
                            when (historyRow.mealCategory) {
                                0 -> R.drawable.breakfastc
                                1 -> R.drawable.lunchc
                                2 -> R.drawable.snackc
                                3 -> R.drawable.dinnerc
                                else -> R.drawable.caloryc
                            }
                        )
                    } else {
                        // Any row whose caloryType is not 1 uses the water icon, whatever its
                        // mealCategory.
                        painterResource(R.drawable.ic_water)
                    }
                    Icon(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier.size(17.dp),
                        tint = tabTitleSelectedColor
                    )
                    HorizontalSpacer(8)
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Upper-casing again here only changes meal names, since other titles
                            // already are upper case.
                            AppText(
                                text = title.uppercase(Locale.ROOT),
                                modifier = Modifier.wrapContentHeight(),
                                fontSize = 19,
                                color = colorResource(R.color.color_black),
                                fontFamily = CaloryUtils.getBoldFont(application)
                            )
                            HorizontalSpacer(10)
                            // totalValue is shown as stored, with no formatting of its own.
                            AppText(
                                text = historyRow.totalValue,
                                modifier = Modifier.wrapContentHeight(),
                                fontSize = 17,
                                color = colorResource(R.color.color_black),
                                fontFamily = CaloryUtils.getRegularFont(application)
                            )
                        }
                        // An empty macroInfo adds no line, so the header keeps just the title row.
                        if (historyRow.macroInfo.length > 0) {
                            AppText(
                                text = historyRow.macroInfo,
                                modifier = Modifier.wrapContentHeight(),
                                fontSize = 15,
                                color = colorResource(R.color.color_black),
                                fontFamily = CaloryUtils.getRegularFont(application)
                            )
                        }
                    }
                }
                if (historyRow.isActive) {
                    // Clipping before clickable confines the touch ripple to the circle; the whole
                    // row, not just its id, is passed to onClickAction.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .clickable { onClickAction(historyRow) },
                        contentAlignment = Alignment.Center
                    ) {
                        // The glyph is looked up from an icon code and drawn in the selected tab
                        // color.
                        AppIcon(
                            CaloryUtils.iconText(CaloryUtils.getIconCode("icons8-add-2")),
                            20,
                            tabTitleSelectedColor,
                            0
                        )
                    }
                }
            }
        }
        val list = item.logList
        // A day with an empty logList shows only its header, with no card.
        if (list.size > 0) {
            HistoryCard(
                activity = baseactivity,
                cornerRadius = 10,
                horizontalPadding = 16,
                verticalPadding = 0,
                backgroundColor = titleColor
            ) {
                // Built anew on every composition and invoked at once; it receives both this day's
                // log list and its index.
                HistoryLogItems(
                    list, application, baseactivity, index, viewmodel, lifecycleOwner, ctx, onActionEdit, onActionDelete, tabTitleSelectedColor
                ).invoke()
            }
        }
    }
}

/** A meal row's name: its title, translated when it is one of the default meal names. */
private fun CaloryApplication.getNameById(id: String, title: String) = translateMealName(id, title)

/**
 * Forwards unchanged to getBoldTypeface.
 */
private fun CaloryUtils.Companion.getBoldFont(application: CaloryApplication) = CaloryUtils.getBoldTypeface(application)
