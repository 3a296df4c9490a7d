/*
 * Shows a Wear OS screen where the user picks a fasting length as a number of days and hours, then
 * confirms it. Two pickers sit in a PickerGroup, and the group's selectedIndex decides which
 * picker is active, the title text, the row offset, and the button's icon and action. Each picker
 * tap and the confirm path first call setDefaultValueIfNotSatisfied, which scrolls the hour picker
 * so that more than 6 days means 0 hours and 0 days never pairs with 0 hours. Confirming repeats
 * that rule on values read after a short delay, passes them to the view model, and then calls
 * onConfirm.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.material.PickerGroup
import androidx.wear.compose.material.PickerState
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TimeText
import androidx.wear.compose.material.rememberPickerGroupState
import androidx.wear.compose.material.rememberPickerState
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.components.DefaultTouchExplorationStateProvider
import com.ralvotia.calory.presentation.components.pickerGroupItem
import com.ralvotia.calory.presentation.components.pickerGroupRowOffset
import com.ralvotia.calory.presentation.components.pickerTextOption
import com.ralvotia.calory.presentation.components.pickerTextStyle
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingPlanViewModel
import com.ralvotia.calory.presentation.utils.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts both pickers at model.days.value and model.hours.value, which are used as option indices,
 * so they must fall within dayOptions and hourOptions. The screen fades in from transparent,
 * except in inspection mode.
 */
@Composable
fun NumberPickerView(
    model: FastingPlanViewModel,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onConfirm: () -> Unit = {}
) {

    // In inspection mode no effect runs, so alpha starts fully opaque there and the content is
    // still visible without the fade.
    val isScreenshot = LocalInspectionMode.current
    val alpha = remember { Animatable(if (isScreenshot) 1f else 0f) }

    val coroutineScope = rememberCoroutineScope()

    val dayState = rememberPickerState(
        initialNumberOfOptions = model.dayOptions.size,
        initiallySelectedOption = model.days.value,
    )
    val hourState = rememberPickerState(
        initialNumberOfOptions = model.hourOptions.size,
        initiallySelectedOption = model.hours.value,
    )

    val stateProvider = remember { DefaultTouchExplorationStateProvider() }
    val isExplorationEnabled by stateProvider.touchExplorationState()
    // With touch exploration on, the group starts with no picker selected (-1), which leaves the
    // title blank; otherwise the day picker (index 0) starts active.
    val pickerGroupState = if (isExplorationEnabled) {
        rememberPickerGroupState(-1)
    } else {
        rememberPickerGroupState(0)
    }

    val textStyle = pickerTextStyle(LocalDensity.current, MaterialTheme.typography.display3)
    val titleColor = primaryColor()
    // Attached to the button below and requested once the selection moves on to CONFIRM, so rotary
    // and focus input land on the button.
    val focusRequester = remember { FocusRequester() }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .alpha(alpha.value),
        timeText = { TimeText() }
    ) {

        // Gives access to maxWidth, which pickerGroupRowOffset needs to shift the row so the
        // active picker sits centred.
        BoxWithConstraints(
            modifier = modifier.fillMaxSize()
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Spacer(Modifier.height(16.dp))
                // The title follows the active picker and stays empty for any other index,
                // including -1 and the confirm step.
                Text(
                    text = when (pickerGroupState.selectedIndex) {
                        0 -> "Days"
                        1 -> "Hours"
                        else -> ""
                    },
                    color = titleColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.button
                )
                // This weight and the matching one below split the leftover height evenly, keeping
                // the picker row centred between title and button.
                Spacer(Modifier.fillMaxWidth().weight(.5f))

                val separatorWidth = 8.dp
                // 35 dp plus the 8 dp separator gives 43 dp, and this width is passed to the
                // offset calculation once for each of the two pickers.
                val pickerWidth = 35.dp + separatorWidth
                // Tapping a picker that isn't active makes it active; tapping the active one moves
                // on to next. For example, with days active, a tap on days selects hours, and a
                // tap on hours then selects CONFIRM and focuses the button. The value correction
                // runs first on every tap.
                val onPickerSelected = { current: FocusNumberPicker, next: FocusNumberPicker ->
                    // Logic: when a picker is focused, alternate between pickers and confirm,
                    // or switch active picker when another picker is focused.
                    setDefaultValueIfNotSatisfied(dayState, hourState, coroutineScope)
                    if (pickerGroupState.selectedIndex != current.index) {
                        pickerGroupState.selectedIndex = current.index
                    } else {
                        pickerGroupState.selectedIndex = next.index
                        if (next == FocusNumberPicker.CONFIRM) {
                            focusRequester.requestFocus()
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(
                            x = pickerGroupRowOffset(
                                this@BoxWithConstraints.maxWidth,
                                pickerWidth,
                                pickerWidth,
                                separatorWidth,
                                isExplorationEnabled,
                                pickerGroupState
                            )
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each picker is 100 dp tall when enabled and 90 dp otherwise, and options are
                    // drawn as plain integers.
                    PickerGroup(
                        pickerGroupItem(
                            dayState,
                            Modifier.size(pickerWidth, if (enabled) 100.dp else 90.dp),
                            "",
                            {
                                Utility.logDebug("OnDay Selected: ${dayState.selectedOption}")
                                onPickerSelected(FocusNumberPicker.DAYS, FocusNumberPicker.HOURS)
                            },
                            pickerTextOption(textStyle, { "%d".format(it) }, { true })
                        ),
                        pickerGroupItem(
                            hourState,
                            Modifier.size(pickerWidth, if (enabled) 100.dp else 90.dp),
                            "",
                            {
                                onPickerSelected(FocusNumberPicker.HOURS, FocusNumberPicker.CONFIRM)
                            },
                            pickerTextOption(textStyle, { "%d".format(it) }, { true })
                        ),
                        pickerGroupState = pickerGroupState,
                        autoCenter = true,
                        touchExplorationStateProvider = stateProvider,
                        separator = { Spacer(Modifier.width(8.dp)) }
                    )
                }
                Spacer(Modifier.fillMaxWidth().weight(.5f))
                // Acts as Next while the selected index is below 1 and as Confirm from index 1
                // upward.
                Button(
                    onClick = {
                        if (pickerGroupState.selectedIndex >= 1) {

                            // This only launches scroll animations, so the pickers may not yet
                            // show the corrected hour when the click handler returns.
                            setDefaultValueIfNotSatisfied(dayState, hourState, coroutineScope)

                            // Reading after the delay picks up the options the scrolls have
                            // reached, and the same rules are applied again so the saved pair is
                            // correct even if a scroll hasn't finished.
                            coroutineScope.launch {
                                // The options are read inside this coroutine, after a 50 ms pause,
                                // rather than at click time. The same corrections are applied to
                                // the values read here, since the scrolls may still be running.
                                delay(50)
                                val days = dayState.selectedOption
                                // For example, 8 days saves 0 hours whatever the hour picker
                                // shows, 0 days and 0 hours saves 1 hour, and 2 days with 5 hours
                                // saves 5 hours unchanged.
                                val hours = when {
                                    days > 6 -> 0
                                    days == 0 && hourState.selectedOption == 0 -> 1
                                    else -> hourState.selectedOption
                                }
                                // Save Data
                                model.calculateDaysHoursFromSelection(hours, days) {

                                    onConfirm.invoke()
                                }
                            }

                        } else {
                            // This branch runs only when the index is below 1. At 0 it advances to
                            // the hour picker, and at -1 neither branch matches, so the click does
                            // nothing.
                            when (pickerGroupState.selectedIndex) {
                                0 -> onPickerSelected(FocusNumberPicker.DAYS, FocusNumberPicker.HOURS)
                                1 -> onPickerSelected(FocusNumberPicker.HOURS, FocusNumberPicker.CONFIRM)
                            }
                        }

                    },
                    modifier = Modifier
                        .semantics {
                            // Reports the button as selected to accessibility services only when
                            // the group's index is 2.
                            selected = (pickerGroupState.selectedIndex == 2)
                        }
                        .focusRequester(focusRequester)
                        .focusable(),
                    enabled = true
                ) {
                    // Shows the next arrow while a picker step is pending and the tick once the
                    // index reaches 1, with a content description to match.
                    Icon(
                        painter =
                        if (pickerGroupState.selectedIndex < 1) painterResource(R.drawable.ico_next) else painterResource(
                            R.drawable.ico_tick
                        ),
                        contentDescription =
                        if (pickerGroupState.selectedIndex >= 1) {
                            "Confirm"
                        } else {
                            "Next"
                        },
                        modifier = Modifier
                            .size(20.dp)
                            .wrapContentSize(align = Alignment.Center),
                        tint = Color.White
                    )
                }
                Spacer(Modifier.height(12.dp))

            }
        }
    }

    // Keyed on Unit, so the fade to full opacity runs once when the screen enters composition and
    // isn't restarted on recomposition.
    if(!isScreenshot) {
        LaunchedEffect(Unit) {
            alpha.animateTo(1f)
        }
    }
}


/**
 * Enforces the duration rules by scrolling the hour picker: more than 6 days forces 0 hours, and 0
 * days with 0 hours forces 1 hour. The checks read selectedOption at call time, while the scrolls
 * run later in the given scope, so hoursState keeps its old option until they finish. A day value
 * can't be both above 6 and 0, so at most one scroll is launched per call.
 */
fun  setDefaultValueIfNotSatisfied(dayState: PickerState, hoursState: PickerState, coroutineScope: CoroutineScope) {


    if (dayState.selectedOption > 6) {
        coroutineScope.launch {
            hoursState.animateScrollToOption(0)
        }
    }

    if(dayState.selectedOption == 0 && hoursState.selectedOption == 0){
        coroutineScope.launch {
            hoursState.animateScrollToOption(1)
        }
    }
}
