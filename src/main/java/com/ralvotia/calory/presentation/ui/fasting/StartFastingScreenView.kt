/*
 * Renders the watch screen for starting or stopping a fast, with a list of chips and a separate
 * date and time picker, chosen by the view model's screenState. StartFastingScreenView reads
 * screenState and shows StartFastingView for SELECTION_VIEW, DateTimePickerView for DATE_TIME, and
 * nothing for any other value. All three composables share one FastingViewModel. The start and end
 * chips set isEditingEnd and isReady and switch screenState to DATE_TIME. The picker shows the
 * date step while isReady is true and the time step once a date selection clears it. The list and
 * the picker each fade in after a short delay driven by a LaunchedEffect.
 */
package com.ralvotia.calory.presentation.ui.fasting

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.ChipRoundedBox
import com.ralvotia.calory.presentation.components.DatePickerView
import com.ralvotia.calory.presentation.components.ScalingLazyColumnView
import com.ralvotia.calory.presentation.components.ScalingScaffold
import com.ralvotia.calory.presentation.components.StartFastingChipView
import com.ralvotia.calory.presentation.components.TimePickerView
import com.ralvotia.calory.presentation.components.TimePickerView24
import com.ralvotia.calory.presentation.components.enterTransition
import com.ralvotia.calory.presentation.helper.FastingHelper
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import com.ralvotia.calory.presentation.utils.StartFastingScreenEnum
import com.ralvotia.calory.presentation.utils.Utility
import java.time.LocalDate
import kotlinx.coroutines.delay

/**
 * Runs the date-then-time editing flow for whichever bound isEditingEnd selects, writing results
 * into the view model's local date and time fields.
 */
@Composable
fun DateTimePickerView(
    fastingViewModel: FastingViewModel,
    modifier: Modifier,
    activity: MainActivity,
    enabled: Boolean
) {
    // Starts hidden so AnimatedVisibility plays its enter transition when the effect below flips
    // this to true.
    val isVisible = remember { mutableStateOf(false) }

    Box(modifier = modifier){
        AnimatedVisibility(
            visible = isVisible.value,
            enter = enterTransition()
        ){
            // isReady marks the date step; because every date selection sets it to false, the same
            // composable recomposes straight into the time step.
            if(fastingViewModel.isReady.value){
                val today = LocalDate.now()
                // Only the last seven days up to today can be picked, for example today the 10th
                // allows the 3rd through the 10th.
                val minSelectableDate = today.minusDays(7)
                DatePickerView(
                    onDateSelected = { selectedDate ->
                        // The end date may not be set before the start date
                        if(fastingViewModel.isEditingEnd){
                            // An end date earlier than the start is ignored, yet isReady is still
                            // cleared, so the flow moves on to the time step with the previous end
                            // date; an end date equal to the start is accepted.
                            if(selectedDate.isAfter(fastingViewModel.localStartDate) || selectedDate == fastingViewModel.localStartDate){
                                fastingViewModel.localEndDate = selectedDate
                            }
                        }else{
                            // A start date is stored without checking it against the current end
                            // date.
                            fastingViewModel.localStartDate = selectedDate
                        }
                        fastingViewModel.isReady.value = false
                    },
                    initialDate = fastingViewModel.getCurrentLocalDate(),
                    minDate = minSelectableDate,
                    maxDate = today,
                    state = enabled
                )
            }else{
                Utility.logDebug("SelectedDate:  ${fastingViewModel.getCurrentLocalDate()}")
                // Picks the 12-hour picker when the device is not set to 24-hour format, and the
                // 24-hour picker otherwise.
                if(!DateFormat.is24HourFormat(activity)){
                    // The non-null assertions require localEndTime or localStartTime, whichever
                    // matches isEditingEnd, to be set before this step renders, otherwise
                    // composition throws.
                    TimePickerView(
                        onTimeSelected = { selectedTime ->
                            fastingViewModel.updateTime(selectedTime)
                        },
                        initialTime =  if(fastingViewModel.isEditingEnd) fastingViewModel.localEndTime!!  else fastingViewModel.localStartTime!! ,
                        initialDate = fastingViewModel.getCurrentLocalDate(),
                        state = enabled
                    )
                }else{
                    // Takes the same inputs as the 12-hour picker; only the picker's time format
                    // differs.
                    TimePickerView24(
                        onTimeSelected = { selectedTime ->
                            fastingViewModel.updateTime(selectedTime)
                        },
                        initialTime =  if(fastingViewModel.isEditingEnd) fastingViewModel.localEndTime!!  else fastingViewModel.localStartTime!! ,
                        initialDate = fastingViewModel.getCurrentLocalDate(),
                        state = enabled
                    )
                }
            }

        }
    }

    // Keyed on Unit, so it runs once per entry into composition; the delay lets the first frame
    // render hidden so the transition is visible.
    LaunchedEffect(Unit) {
        delay(100)
        isVisible.value = true
    }
}

/**
 * Entry point that switches between the chip list and the picker on screenState, which the chip
 * callbacks change.
 */
@Composable
fun StartFastingScreenView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    viewModel: FastingViewModel = hiltViewModel(),
    activity: MainActivity,
    onCompleted: () -> Unit,
    onPlanClick: () -> Unit
) {

    Box(
        modifier = modifier
            .fillMaxSize()
    ) {

        // Reading screenState.value here makes this Box recompose whenever a chip or the picker
        // changes the screen state.
        when (viewModel.screenState.value) {
            StartFastingScreenEnum.SELECTION_VIEW -> {
                StartFastingView(
                    onCompleted = onCompleted ,
                    onPlanClick =  onPlanClick,
                    fastingViewModel = viewModel,
                    activity = activity,
                    enabled = enabled
                )
            }
            StartFastingScreenEnum.DATE_TIME -> {
                DateTimePickerView(
                    fastingViewModel = viewModel,
                    modifier = modifier.fillMaxSize(),
                    activity = activity,
                    enabled = enabled
                )
            }
            else -> {
            }

        }

    }
    // Asks the view model for any running fast once when the screen enters composition, which
    // decides whether the list shows fasting or plan values.
    LaunchedEffect(Unit) {
        viewModel.fetchRunningFast(true)
        delay(100)
    }
}



/**
 * Shows the plan or elapsed-fast chip, the start and end chips and the start or stop button in a
 * scaling list.
 */
@Composable
fun StartFastingView(
    fastingViewModel: FastingViewModel,
    modifier: Modifier = Modifier,
    activity: MainActivity,
    onCompleted: () -> Unit,
    onPlanClick: () -> Unit,
    enabled: Boolean
) {
    // When disabled, an extra title item sits at index 0, so centering index 1 keeps the plan chip
    // in the middle as it is when enabled.
    val listState = rememberScalingLazyListState(initialCenterItemIndex = if (enabled) 0 else 1, initialCenterItemScrollOffset = 0)
    val isVisible = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }


    ScalingScaffold (modifier = modifier, state = listState){
        AnimatedVisibility(
            visible = isVisible.value,
            enter = enterTransition()
        ){
            // Runs during composition of the visible content, so each return to the list leaves
            // isReady true and the next picker visit begins at the date step.
            fastingViewModel.isReady.value = true
            ScalingLazyColumnView(
                modifier = modifier,
                scalingLazyListState = listState,
                focusRequester = focusRequester,
                widthFraction = if(enabled) 0.9f else 0.95f
            ) {
                // Only the disabled layout gets this leading title, which is why the initial
                // center index above shifts by one.
                if(enabled == false){
                    item {
                        titleContent()
                    }
                }
                item {
                    var title = ""
                    // While fasting, the chip shows the span between start and end; 5400 seconds
                    // gives 1 hour and 30 minutes, 3600 drops the minute part, 1800 shows only
                    // minutes, and anything under 60 seconds shows 0 minutes.
                    if(fastingViewModel.isFasting()){
                        val startDate = fastingViewModel.startDateState.value
                        val endDate = fastingViewModel.endDateState.value
                        val duration = FastingHelper.durationBetween(startDate,endDate)
                        val totalSeconds = duration.seconds
                        val hours = totalSeconds / 3600
                        val minutes = (totalSeconds % 3600) / 60
                        if(hours > 0){
                            if(minutes > 0){
                                title =  "${hours.toString()} ${Utility.getStringResource(R.string.hr)}, ${minutes.toString()} ${Utility.getStringResource(R.string.min)}"
                            }else{
                                title =  "${hours.toString()} ${Utility.getStringResource(R.string.hr)}"
                            }
                        }else{
                            title =  "${minutes.toString()} ${Utility.getStringResource(R.string.min)}"
                        }
                    }else{
                        // Otherwise it shows the plan; fastingHours 16.0 with eatingHours 8.0
                        // gives "16-8", while a Custom plan shows the custom label with the
                        // fasting hours, truncated by toInt.
                        val plan = fastingViewModel.planState.value
                        val planHours = fastingViewModel.planHoursState.value
                        title = if(plan == FastingPlanEnum.Custom){
                            "${Utility.getStringResource(R.string.custom)} ${planHours.fastingHours.toInt()}"
                        }else{
                            "${planHours.fastingHours.toInt()}-${planHours.eatingHours.toInt()}"
                        }
                    }
                    // Opening the plan choice is blocked twice while fasting: the chip is disabled
                    // and the click handler checks again.
                    StartFastingChipView(
                        title = title,
                        secondaryLabel = "",
                        onClick = {
                            if(!fastingViewModel.isFasting()){
                                onPlanClick()
                            }
                        } ,
                        viewModel = fastingViewModel,
                        isEnabled = !fastingViewModel.isFasting()
                    )
                }
                item {
                    titleContent()
                }
                item {
                    // The start chip is always enabled and opens the picker with isEditingEnd
                    // false, so it edits the start.
                    val title = stringResource(R.string.s_fast)
                    val date = fastingViewModel.startDateState.value
                    val formattedDate = buildString {
                        append(FastingHelper.formatDateLabel(date))
                        append(", ")
                        // The start time is formatted through FastingHelper with the activity,
                        // the same as the end time below.
                        append(FastingHelper.formatStartTime(activity,date))
                    }
                    StartFastingChipView(
                        title = title,
                        secondaryLabel = formattedDate,
                        onClick = {
                            fastingViewModel.isEditingEnd = false
                            fastingViewModel.isReady.value = true
                            fastingViewModel.screenState.value = StartFastingScreenEnum.DATE_TIME
                        } ,
                        viewModel = fastingViewModel,
                        isEnabled = true
                    )
                }
                item {
                    val title = stringResource(R.string.e_fast)
                    // During a fast the stored end date is shown; before one, the end is computed
                    // by calculateEndDate rather than read from endDateState.
                    val date = if(fastingViewModel.isFasting()) fastingViewModel.endDateState.value else fastingViewModel.calculateEndDate()
                    val formattedDate = buildString {
                        append(FastingHelper.formatDateLabel(date))
                        append(", ")
                        append(FastingHelper.formatStartTime(activity,date))
                    }
                    // The end chip can only be edited while fasting; before a fast its click does
                    // nothing.
                    StartFastingChipView(
                        title = title,
                        secondaryLabel = formattedDate,
                        onClick = {
                            if(fastingViewModel.isFasting()){
                                fastingViewModel.isEditingEnd = true
                                fastingViewModel.isReady.value = true
                                fastingViewModel.screenState.value = StartFastingScreenEnum.DATE_TIME
                            }
                        } ,
                        viewModel = fastingViewModel,
                        showActionButton = true,
                        isEnabled = fastingViewModel.isFasting()
                    )
                }
                item {
                    secondSpacerContent()
                }
                item {
                    // onCompleted is handed to onStartFastClick as a callback, so whether and when
                    // it runs is decided by the view model; the label switches between stop and
                    // start with isFasting.
                    ChipRoundedBox(onClick = {
                        fastingViewModel.onStartFastClick {
                            onCompleted()
                        }
                    }, color = primaryColor()){
                        BoldText(
                            modifier = Modifier.wrapContentWidth(),
                            text = if(fastingViewModel.isFasting()) Utility.getStringResource(R.string.stop_fasting) else Utility.getStringResource(R.string.start_fasting),
                            maxLines = 1,
                            fontSize = 13,
                            color = whiteColor,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

    }

    // The first delay lets the list render hidden so the fade plays; the second gives the column
    // time to attach focusRequester before focus is requested.
    LaunchedEffect(Unit) {
        delay(100)
        isVisible.value = true
        delay(50)
        focusRequester.requestFocus()
    }
}
