/*
 * Draws what sits inside the fasting ring. Inside a padded circular clip it shows either the
 * running timer, status text, body-status percentage chip and end button while fasting, or a
 * single start button otherwise. On top of that a Canvas draws the ring through
 * FastingCircleDrawAction, and a loop places one bordered status badge per segment around it.
 * fastingCircleContent wraps the segment list in a MutableState remembered per list and invokes
 * the class from an AnimatedVisibilityScope. Badge positions are built by adding each segment's
 * emptySweepAngel to startAngle in list order, so the order of segments fixes where the badges
 * sit.
 */
package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.HorizontalSpacerView
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.helper.FastingHelper
import com.ralvotia.calory.presentation.model.fasting.FastingDataModel
import com.ralvotia.calory.presentation.theme.blackColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.utils.BodyStatusEnum
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import kotlin.math.roundToInt

// Content of the fasting circle shown inside AnimatedVisibility.
internal class FastingCircleViewLambda1(
    private val isExpanded: Boolean,
    private val modifier: androidx.compose.ui.Modifier,
    private val startAngle: Float,
    private val viewModel: FastingViewModel,
    private val onClick: () -> Unit,
    private val application: CaloryApplication,
    private val segments: MutableState<ArrayList<FastingDataModel>>
) {
    /**
     * Builds the whole circle on each recomposition. The only state kept across recompositions is
     * currentAngle, which the draw action can read and change.
     */
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope) {
        val context = LocalContext.current
        // The ring is thinner when expanded, 17 against 21. The value is used in dp both as the
        // Canvas padding and as the base of the badge offset below.
        val strokeWidth = if (isExpanded) 17.0f else 21.0f
        // Despite its name, this fixed 25 is used only as a size. It sets the badge diameter in dp
        // and, halved, is subtracted in circleOffset.
        val currentProgress = 25.0f
        // Remembered and starting at 0. It is passed to the canvas draw action.
        val currentAngle = androidx.compose.runtime.remember { mutableStateOf(0.0f) }
        val startAngle = startAngle
        val onClick = onClick
        val application = application
        val segments = segments
        // TopCenter alignment matters for the badge loop: each rotated full-size box places its
        // badge at the top, so rotating the box moves the badge around the ring.
        Box(modifier = modifier, contentAlignment = androidx.compose.ui.Alignment.TopCenter) {
            // The padding, 30 dp expanded or 22 dp collapsed, together with the circular clip
            // keeps the text and buttons inside the ring's inner area.
            Box(
                modifier = androidx.compose.ui.Modifier
                    .matchParentSize()
                    .padding(if (isExpanded) 30.dp else 22.dp)
                    .clip(CircleShape),
                contentAlignment = androidx.compose.ui.Alignment.Center
            ) {
                // Chooses between the detailed fasting view and the single start button.
                if (viewModel.isFasting()) {
                    // The body status comes from the elapsed seconds alone. It picks the icon,
                    // label and tint of the chip below.
                    val bodyStatus = FastingPlanEnum.bodyStatusForSeconds(viewModel.elapsedSeconds)
                    // Treated as a fraction when shown. For example, 0.456 becomes 45.6, which
                    // rounds to "46%".
                    val fastingProgress = viewModel.getProgress()
                    Column(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    ) {
                        FastingTimerView(viewModel, application, 11)
                        com.ralvotia.calory.presentation.components.SpacerView(2)
                        com.ralvotia.calory.presentation.components.BoldText(
                            modifier = androidx.compose.ui.Modifier.wrapContentWidth().wrapContentHeight(),
                            text = FastingHelper.getFastingStatusText(viewModel),
                            fontSize = 10,
                            color = blackColor,
                            textAlign = TextAlign.Center
                        )
                        com.ralvotia.calory.presentation.components.SpacerView(7)
                        Row(
                            modifier = androidx.compose.ui.Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .clip(RoundedCornerShape(12.dp))
                                .padding(horizontal = 10.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                        ) {
                            // The chip icon is always tinted with its status colour, unlike the
                            // ring badges below, which turn grey when inactive.
                            Image(
                                painter = androidx.compose.ui.res.painterResource(bodyStatus.iconRes()),
                                contentDescription = bodyStatus.label(),
                                modifier = androidx.compose.ui.Modifier.size(12.dp),
                                colorFilter = ColorFilter.tint(parseHexColor(bodyStatus.colorHex()))
                            )
                            com.ralvotia.calory.presentation.components.HorizontalSpacerView(2)
                            com.ralvotia.calory.presentation.components.BoldText(
                                modifier = androidx.compose.ui.Modifier.wrapContentWidth().wrapContentHeight(),
                                text = "${(fastingProgress * 100).roundToInt()}%",
                                fontSize = 10,
                                color = blackColor,
                                textAlign = TextAlign.Center
                            )
                        }
                        com.ralvotia.calory.presentation.components.SpacerView(7)

                        // Both branches pass the same onClick, so the button's effect depends on
                        // that callback and not on which label is shown.
                        StartAndEndFastButton(
                            stringResource(R.string.end_fast_caps),
                            5,
                            27,
                            onClick
                        )
                    }
                } else {
                    // Shown whenever the view model reports no fast in progress.
                    StartAndEndFastButton(
                        stringResource(R.string.start_fast_caps),
                        16,
                        onClick = onClick
                    )
                }
            }
            // The Canvas reuses the outer modifier and is inset by the stroke width in dp, so the
            // ring sits inside the Box bounds. The ring itself is drawn by FastingCircleDrawAction
            // from startAngle, currentAngle and the segments.
            Canvas(modifier = modifier.padding(strokeWidth.dp)) {
                FastingCircleDrawAction(startAngle, currentAngle, segments, 15f, viewModel)(this)
            }
            // Places each segment's status icon on the ring, rotated to where the segment starts.
            val circleOffset = strokeWidth - currentProgress / 2
            // Running angle in degrees, starting at startAngle. It holds where the current segment
            // begins.
            var angle = startAngle
            for (segment in segments.value) {
                // Only this value moves the running angle forward, so it decides the spacing
                // between badges.
                val sweepAngle = segment.emptySweepAngel
                val duration = segment.duration.toFloat()
                // Inactive badges keep this grey for both their border and their icon tint.
                var borderColor = parseHexColor("#363636")
                val bodyStatus = segment.bodyStatus
                val statusColor = parseHexColor(bodyStatus.colorHex())
                // Segments with a positive duration light up only while fasting. Segments with
                // zero or negative duration light up only if their status is FedState, whether or
                // not a fast is running.
                if (if (duration > 0.0f) viewModel.isFasting() else bodyStatus == BodyStatusEnum.FedState) {
                    borderColor = statusColor
                }
                // Rotating a box the size of the parent by the running angle carries its TopCenter
                // child around the ring to where the segment starts.
                Box(
                    modifier = androidx.compose.ui.Modifier.matchParentSize().rotate(angle),
                    contentAlignment = androidx.compose.ui.Alignment.TopCenter
                ) {
                    // Keyed on circleOffset, so the lambda is rebuilt only when the stroke width
                    // changes. Example: collapsed gives 21 - 12.5 = 8.5 dp; expanded gives
                    // 17 - 12.5 = 4.5 dp.
                    val offsetProvider: Density.() -> IntOffset = androidx.compose.runtime.remember(circleOffset) {
                        { IntOffset(0, circleOffset.dp.toPx().roundToInt()) }
                    }
                    // A white circular badge 25 dp wide, with a 1.5 dp border in the chosen
                    // colour, pushed down from the top edge by circleOffset.
                    Box(
                        modifier = androidx.compose.ui.Modifier
                            .size(currentProgress.dp)
                            .offset(offsetProvider)
                            .background(Color.White, CircleShape)
                            .border(1.5.dp, SolidColor(borderColor), CircleShape)
                            .clip(CircleShape),
                        contentAlignment = androidx.compose.ui.Alignment.TopCenter
                    ) {
                        // The icon is counter-rotated by -angle so it stays upright whatever the
                        // segment's position. It has 7 dp padding and takes the same tint as the
                        // border.
                        Image(
                            painter = androidx.compose.ui.res.painterResource(bodyStatus.iconRes()),
                            contentDescription = bodyStatus.label(),
                            modifier = androidx.compose.ui.Modifier
                                .matchParentSize()
                                .rotate(-angle)
                                .padding(7.dp),
                            colorFilter = ColorFilter.tint(borderColor)
                        )
                    }
                }
                // Moves on to the next segment's start. For example, with startAngle -90 and
                // sweeps 60 and 120, badges sit at -90, -30 and then 90 degrees.
                angle += sweepAngle
            }
        }
    }
}

/** The circle's content inside its AnimatedVisibility: the segments of the status list, drawn by FastingCircleViewLambda1. */
@Composable
internal fun AnimatedVisibilityScope.fastingCircleContent(
    isExpanded: Boolean,
    modifier: androidx.compose.ui.Modifier,
    startAngle: Float,
    viewModel: FastingViewModel,
    onClick: () -> Unit,
    application: CaloryApplication,
    segments: List<FastingDataModel>
) = FastingCircleViewLambda1(isExpanded, modifier, startAngle, viewModel, onClick, application,
    androidx.compose.runtime.remember(segments) { mutableStateOf(ArrayList(segments)) })(this)
