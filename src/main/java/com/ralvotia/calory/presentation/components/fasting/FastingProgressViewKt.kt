/*
 * Draws the watch screens for an active fast from a FastingViewModel: an animated timer, a
 * start/end chip, a home strip and a circular view that fades in while the status list is
 * non-empty. The home strip places the start date and time, the status text with the timer, and
 * the end date and time above a bar split into one segment per body status. Status models come
 * from statusListFlow, collected as Compose state. The timer text comes from timerState and
 * countUpState. The bar's Canvas stores its measured width in remembered state, and the icon
 * markers read that width back on the next composition. FastingDisposableTimer starts a
 * DisposableEffect only while a fast is running and a stored flag allows it.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.Text

import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.MediumText
import com.ralvotia.calory.presentation.components.RegularText
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.helper.FastingHelper
import com.ralvotia.calory.presentation.theme.greenColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.BodyStatusEnum
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.FastingPlanEnum

/**
 * Renders the text one character at a time, so a new value slides in from below and the old one
 * slides out upward. Only positions whose character changed get a new target, so going from
 * "01:23" to "01:24" moves just the last digit. Slots are matched by position, so a change in
 * length, such as a leading "+", gives every position a new character, and they all animate.
 */
@Composable
fun AnimatedTimeText(
    value: String,
    appData: CaloryApplication,
    color: Color,
    fontSize: Int
) {
    // Holds the text shown by the last applied composition. Because SideEffect writes it only
    // after this composition is applied, the reads below still see the previous text.
    var previousValue by remember { mutableStateOf(value) }
    // Remember the last shown text once this composition is applied
    SideEffect {
        previousValue = value
    }

    val oldValue = previousValue
    // Every character animates on its own, so only changed digits move
    for (index in value.indices) {
        // getOrNull gives null when the old text was shorter, so a new trailing position counts as
        // changed instead of indexing out of range.
        val oldChar = oldValue.getOrNull(index)
        val newChar = value[index]
        // Both branches resolve to the new character, because the old one is used only when it
        // equals the new one.
        AnimatedContent(
            targetState = if (oldChar != newChar) value[index] else oldValue[index],
            transitionSpec = {
                slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
            },
            label = "Timer Animation"
        ) { char ->
            Text(
                text = char.toString(),
                color = color,
                fontSize = fontSize.sp
            )
        }
    }
}

/**
 * A Chip stretched across a fixed-height Box, so callers set only the height (30 dp by default)
 * and the side inset.
 */
@Composable
fun StartAndEndFastButton(
    buttonText: String,
    horizontalPadding: Int,
    height: Int = 30, onClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(height.dp)
            .padding(horizontal = horizontalPadding.dp)
    )
    {
        Chip(
            label = {
                BoldText(
                    text = buttonText
                )
            },
            onClick = {
                onClick()
            },
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()

        )
    }
}


/**
 * Prints one line of white 10 sp text. isHighlighted switches the alignment from End to Start, and
 * the left column passes true.
 */
@Composable
fun HomeTimeLabel(
    application: CaloryApplication,
    time: String,
    isHighlighted: Boolean = false
) {

    SemiBoldText(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        text = time,
        maxLines = 1,
        fontSize = 10,
        color = Color.White,
        textAlign = if (isHighlighted) TextAlign.Start else TextAlign.End
    )

}

/**
 * Works like HomeTimeLabel but in light gray, for the date line above the time.
 */
@Composable
fun HomeDateLabel(
    application: CaloryApplication,
    date: String,
    isHighlighted: Boolean = false
) {

    MediumText(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        text = date,
        maxLines = 1,
        fontSize = 10,
        color = Color.LightGray,
        textAlign = if (isHighlighted) TextAlign.Start else TextAlign.End
    )

}

/**
 * Shows the elapsed timer in white, switching to green once progress passes 1.0. Tapping the row
 * flips countUpState through toggleable. While that state is on and the goal is passed, the text
 * gains a leading "+", for example progress 1.2 shows "+" before the formatted timer.
 * animateContentSize smooths the width change when the "+" appears.
 */
@Composable
fun FastingTimerView(
    viewModel: FastingViewModel,
    appData: CaloryApplication,
    timerFontSize: Int = 32
) {
    val progressColor =
        if (viewModel.getProgress() > 1.0) greenColor else whiteColor

    val toggleState = viewModel.countUpState

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(12))
            .animateContentSize()
            .toggleable(
                value = toggleState.value,
                onValueChange = FastingTimerToggle(viewModel)
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center
    )
    {

        // Past the goal the toggle shows the overtime with a leading "+"
        val timeText =
            if (!toggleState.value || viewModel.getProgress() <= 1.0)
                // The same timerState value is formatted in both branches; only the prefix
                // differs.
                FastingHelper.formatTimer(viewModel.timerState.value)
            else
                "+" + FastingHelper.formatTimer(viewModel.timerState.value)

        AnimatedTimeText(timeText, appData, progressColor, timerFontSize)

    }
}

/**
 * Builds the home strip from start date, status text with timer, end date, and a segmented
 * body-status bar with circular icon markers. It composes nothing unless a fast is running. The
 * whole strip is clickable and calls onFastingClick.
 */
@Composable
fun FastingHomeProgressView(
    viewModel: FastingViewModel,
    appData: CaloryApplication,
    modifier: Modifier,
    onFastingClick: () -> Unit,
    activity: MainActivity
) {

    if(!viewModel.isFasting())
    {
        return
    }

    // Collecting the flow as state means a new status list recomposes both the bar and the
    // markers.
    val progress by viewModel.statusListFlow.collectAsState()

    val progressItemCount = progress.count()

    // Fill used for segment backgrounds and for the marker tint of statuses not yet reached.
    val defaultBlueColor = parseHexColor("#363636")


        // Picks the status matching the elapsed seconds, so its marker can get the thicker border
        // below.
        val currentStatus  = FastingPlanEnum.bodyStatusForSeconds(viewModel.elapsedSeconds)
        val canvasMod = modifier
            .fillMaxWidth(1f)
            .clickable {
                onFastingClick()
            }
            .padding(horizontal = 1.5.dp, vertical = 10.dp)
        Box(
            modifier = canvasMod,
            contentAlignment = Alignment.CenterStart
        )
        {

            val density = LocalDensity.current

            val textBoxHeight = 20.dp

            // 20 dp turned into pixels with the current density. Each status reserves this much
            // bar width for its icon.
            val textHeight = with(density) {
                textBoxHeight.toPx()
            }

            val progressBarHeight = 17.dp


            val progressBarMod = Modifier
                .fillMaxWidth(1f)
                .height(progressBarHeight)
                .padding(horizontal = 6.dp)

            // These two values are written from the Canvas draw block and read by the marker loop.
            // Writing them schedules a recomposition, so the markers appear one pass after the bar
            // is first drawn.
            var scaledProgressBarTotalWidth by remember { mutableFloatStateOf(0f) }
            var totalRemainingWidth by remember { mutableFloatStateOf(0f) }
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 5.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {

                    Column(
                        Modifier.wrapContentHeight()
                    ) {

                        // The left column gets isHighlighted true, so it aligns to the start; the
                        // right column uses the defaults.
                        val startDate = viewModel.startDateState.value
                        HomeDateLabel(
                            appData,
                            FastingHelper.formatDateLabel(startDate), true
                        )
                        HomeTimeLabel(
                            appData,
                            FastingHelper.formatStartTime(activity, startDate), true
                        )
                    }

                    Column(
                        Modifier.wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // Fades between status texts when the text returned by FastingHelper
                        // changes.
                        AnimatedContent(
                            targetState = FastingHelper.getFastingStatusText(viewModel),
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = ""
                        ) {
                            RegularText(text = it)
                        }
                        SpacerView(height = 1)
                        // Reuses the tappable timer at 11 sp inside the strip.
                        FastingTimerView(viewModel, appData, 11)
                    }

                    Column(
                        Modifier.wrapContentHeight(),
                        horizontalAlignment = Alignment.End
                    ) {

                        // The end date is recomputed on every recomposition of this column, and
                        // the same value feeds both the date and the time label.
                        val endDate = viewModel.calculateEndDate()
                        val endDateTxt = FastingHelper.formatStartTime(activity, endDate)
                        HomeDateLabel(
                            appData,
                            FastingHelper.formatDateLabel(endDate)
                        )
                        HomeTimeLabel(
                            appData,
                            endDateTxt
                        )
                    }
                }

                Box(
                    modifier = progressBarMod.padding(start = 3.dp)
                ) {
                    Canvas(
                        modifier = progressBarMod
                            .fillMaxWidth(1f)
                            .wrapContentHeight()
                    ) {
                        // Saved so the markers can apply the same width split as the drawn
                        // segments.
                        scaledProgressBarTotalWidth = size.width
                        // Each status keeps room for its icon, the rest is split by progress
                        totalRemainingWidth = textHeight * progressItemCount
                        // Each segment gets its fixed icon room plus its share of the free width.
                        // With a 300 px bar, 3 statuses and a textHeight of 40 px, 120 px is
                        // reserved and 180 px is free, so bgProgress 0.5 gives 0.5 × 180 + 40 =
                        // 130 px. The segments fill the bar exactly only when the bgProgress
                        // values add up to 1.
                        var segmentStart = 0f
                        progress.forEach { model ->
                            val segmentWidth =
                                model.bgProgress * (size.width - totalRemainingWidth) + textHeight
                            drawRect(
                                color = defaultBlueColor,
                                topLeft = Offset(segmentStart, 0f),
                                size = Size(segmentWidth, size.height)
                            )
                            // Draws the reached share of the segment in the status color over the
                            // background, starting at the same left edge.
                            if (model.fillProgress > 0f) {
                                drawRect(
                                    color = parseHexColor(model.bodyStatus.colorHex()),
                                    topLeft = Offset(segmentStart, 0f),
                                    size = Size(segmentWidth * model.fillProgress, size.height)
                                )
                            }
                            segmentStart += segmentWidth
                        }
                    }

                    // Skips the markers until the Canvas has reported a non-zero width.
                    if (scaledProgressBarTotalWidth > 0) {
                        var currentPosition = 0f
                        progress.forEach { model ->

                            val drawableRes = model.bodyStatus.iconRes()
                            // Matches the Canvas segment width minus the icon room. Adding
                            // textHeight back below keeps currentPosition equal to each segment's
                            // left edge.
                            val widthCons = model.bgProgress * (scaledProgressBarTotalWidth - totalRemainingWidth)
                            // FedState is always tinted with its own color. Other statuses take
                            // their color only once their fill has started.
                            val color = if (model.fillProgress > 0 || model.bodyStatus == BodyStatusEnum.FedState) parseHexColor(model.bodyStatus.colorHex()) else defaultBlueColor
                            // Markers whose start lies beyond the bar width are not composed.
                            if (currentPosition < scaledProgressBarTotalWidth) {

                                // Shifts each marker left by 7% of the total reserved width. For
                                // example, 120 px reserved moves it about 8.4 px.
                                val offsetApply = currentPosition - (totalRemainingWidth * 0.07f)

                                // The status matching the elapsed time gets a 2 dp ring and the
                                // others 1 dp.
                                val borderWidth =
                                    if (model.bodyStatus == currentStatus) 2.dp else 1.dp
                                // A white circle as tall as the bar, placed by a pixel offset
                                // computed in the draw-derived coordinates above.
                                Box(
                                    modifier = Modifier
                                        .size(progressBarHeight)
                                        .offset { IntOffset(offsetApply.toInt(), 0) }
                                        .background(Color.White, CircleShape)
                                        .border(
                                            width = borderWidth,
                                            shape = CircleShape,
                                            brush = SolidColor(color)
                                        )
                                        .clip(CircleShape),
                                    contentAlignment = Alignment.CenterStart
                                )
                                {

                                    // The status icon sits inset 5 dp and is tinted with the same
                                    // color as the ring.
                                    Image(
                                        painter = painterResource(id = drawableRes),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .matchParentSize()
                                            .padding(5.dp),
                                        colorFilter = ColorFilter.tint(color)
                                    )

                                }

                            }

                            // Advances by the same amount the Canvas added to segmentStart, so the
                            // icons follow the segments.
                            currentPosition += widthCons + textHeight

                        }
                    }
                }


            }


        }

}

/**
 * Starts a DisposableEffect only while a fast is running and the stored flag is on. A missing flag
 * counts as on.
 */
@Composable
fun FastingDisposableTimer(
    viewModel: FastingViewModel
) {
    if(viewModel.isFasting())
    {

        val isBackgroundTimerEnabled = CaloryApplication
            .getInstance().getPrefs().getBoolean("isFastingEnabled", true)

        if (isBackgroundTimerEnabled) {
            // The scope is remembered inside the condition, so it is cancelled when the condition
            // turns false and this branch leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // Keyed on Unit, so the effect starts once when the branch enters composition and is
            // disposed only when it leaves.
            DisposableEffect(Unit, effect = FastingDisposableTimerEffectLambda(coroutineScope, viewModel))
        }
    }
}

/**
 * Wraps the circle view in a full-width box. aspectRatio(1f) makes the circle's height equal its
 * width.
 */
@Composable
fun FastingProgressView(
    viewModel: FastingViewModel,
    appData: CaloryApplication,
    activity: MainActivity,
    isActive: Boolean,
    onStartFastingClick: () -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        val circleMod = Modifier
            .fillMaxWidth(1f)
            .aspectRatio(1f)
        FastingCircleView(
            modifier = circleMod,
            viewModel,
            appData,
            activity,
            isActive = isActive,
            onStartFastingClick = onStartFastingClick
        )
    }
}

/**
 * Fades the circle content in when statusListFlow has at least one status and out when it is
 * empty. animatedProgress defaults to -90 and is passed through unchanged.
 */
@Composable
fun FastingCircleView(
    modifier: Modifier,
    viewModel: FastingViewModel,
    appData: CaloryApplication,
    activity: MainActivity,
    animatedProgress: Float = -90f,
    isActive: Boolean,
    onStartFastingClick: () -> Unit
) {
    val progressStatusList by viewModel.statusListFlow.collectAsState()

    val shouldShow = progressStatusList.count() > 0

    AnimatedVisibility(
        visible = shouldShow,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        fastingCircleContent(
            isActive,
            modifier,
            animatedProgress,
            viewModel,
            onStartFastingClick,
            appData,
            progressStatusList
        )
    }
}

/**
 * Relies on android.graphics.Color.parseColor, which accepts forms such as "#RRGGBB" or
 * "#AARRGGBB" and throws IllegalArgumentException on text it cannot parse.
 */
fun parseHexColor(hex: String): Color {
    return Color(android.graphics.Color.parseColor(hex))
}
