/*
 * Shows the day's calorie progress from homeViewModel.calorieProgressFlow in one of two layouts,
 * picked by useScaffold. One is a full-screen ring with the percentage, the total and a plus
 * button. The other is a scrollable list with the total, the remaining amount and a bar, then
 * fasting views and plate cards. Both layouts read the same animated progress and percentage and
 * the same formatted total. The list layout also collects homeViewModel.plateListFlow. When it
 * first appears it starts effects that load plates and refresh fasting data, and it requests focus
 * once plates arrive.
 */
package com.ralvotia.calory.presentation.ui.home.pages

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.wear.compose.material.CircularProgressIndicator
import androidx.wear.compose.material.Icon
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.CircleButtonBox
import com.ralvotia.calory.presentation.components.HorizontalSpacerView
import com.ralvotia.calory.presentation.components.LabelText
import com.ralvotia.calory.presentation.components.LazyColumnView
import com.ralvotia.calory.presentation.components.NavScaffold
import com.ralvotia.calory.presentation.components.PlateItemHome
import com.ralvotia.calory.presentation.components.ScrollableNavScaffold
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.components.TitleSmallText
import com.ralvotia.calory.presentation.components.TitleText
import com.ralvotia.calory.presentation.components.fasting.FastingProgressView
import com.ralvotia.calory.presentation.components.fasting.FastingStartView
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.theme.MainGradientRedColor
import com.ralvotia.calory.presentation.theme.accentColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.ui.home.HomeViewModel
import com.ralvotia.calory.presentation.ui.plateList.PlateViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.Utility
import kotlinx.coroutines.delay

/**
 * useScaffold picks the layout, so some parameters matter only in one branch. onPlusClick is used
 * only by the ring layout. plateViewModel, fastingViewModel, addLogClick, app, activity and
 * onStartFastClick are used only by the list layout.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeProgressView(
    homeViewModel: HomeViewModel,
    onPlusClick: () -> Unit,
    useScaffold: Boolean,
    plateViewModel: PlateViewModel = hiltViewModel(),
    fastingViewModel: FastingViewModel,
    addLogClick: (Plate) -> Unit,
    app: CaloryApplication = CaloryApplication.getInstance(),
    activity: MainActivity,
    onStartFastClick: () -> Unit
) {

    // collectAsState recomposes this function on every emission. Progress, percentage, value,
    // remainingValue and unit are all read from this single snapshot.
    val logState by homeViewModel.calorieProgressFlow.collectAsState()

    // When progress changes, the value moves linearly to the new target over 400 ms instead of
    // jumping. For example, a change from 0.25 to 0.75 passes 0.5 at 200 ms. Both the ring and the
    // bar draw this animated value.
    val animatedProgress by animateFloatAsState(
        targetValue = logState.progress,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing),
        label = "ProgressAnimation"
    )
    // The integer percentage animates with the same timing, so the shown number counts in step
    // with the ring or bar.
    val animatedLogPer by animateIntAsState(
        targetValue = logState.percentage,
        animationSpec = tween(durationMillis = 400, easing = LinearEasing),
        label = "ProgressAnimation"
    )
    val unit = logState.unit
    // The total is formatted once per recomposition with the current unit and reused by both
    // layouts.
    val totalValue = Utility.formatCalories(logState.value, unit)

    if (useScaffold) {
        NavScaffold(
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                // The ring fills the whole box. Its track uses the accent color at 30% alpha, so
                // the unfilled part of the 18 dp stroke stays visible.
                CircularProgressIndicator(
                    progress = animatedProgress,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(1.5.dp),
                    trackColor = accentColor().copy(alpha = 0.3f),
                    strokeWidth = 18.dp
                )

                // At 78% of the width and height, and clipped with a 50 percent corner shape, this
                // inner area stays inside the ring stroke.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.78f)
                        .fillMaxHeight(0.78f)
                        .clip(RoundedCornerShape(50)),
                    contentAlignment = Alignment.Center
                ) {

                    // SpaceEvenly spreads the text block, the spacer and the button through the
                    // inner circle's height.
                    Column(
                        verticalArrangement = Arrangement.SpaceEvenly,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                    ) {

                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier.fillMaxWidth()
                        ) {

                            // The percentage is shifted down 3 dp and the total row below it up 1
                            // dp, which pulls the two lines closer together.
                            LabelText(
                                text = "$animatedLogPer%",
                                modifier = Modifier.offset(x = 0.dp, y = 3.dp),
                                maxLines = 1,
                                fontSize = 25
                            )

                            Row(
                                modifier = Modifier.offset(x = 0.dp, y = (-1).dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // alignByBaseline keeps the 16 sp number and the 12 sp unit on one
                                // text baseline, even though their heights differ.
                                LabelText(
                                    text = "$totalValue",
                                    modifier = Modifier.alignByBaseline(),
                                    fontSize = 16
                                )
                                TitleSmallText(
                                    text = unit,
                                    modifier = Modifier.alignByBaseline(),
                                    fontSize = 12
                                )
                            }

                        }

                        SpacerView(height = 1)

                        // The button is raised 10 dp inside its slot, and a tap only forwards to
                        // onPlusClick.
                        CircleButtonBox(
                            modifier = Modifier
                                .offset(y = (-10).dp),
                            onButtonClick = {
                                onPlusClick()
                            }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_baseline_add_24),
                                contentDescription = null
                            )
                        }

                    }

                }

            }

        }
    } else {
        //Content
        val scrollState = rememberLazyListState()
        // Remembered so the same requester survives recompositions; it is attached to the list and
        // used by the focus effect below.
        val focusRequester = remember{ FocusRequester() }

        // State to track if plates are available
        val platesState by homeViewModel.plateListFlow.collectAsState()

        // The remaining amount is formatted with the same unit as the total, so the two figures
        // are comparable.
        val calLog = Utility.formatCalories(logState.remainingValue, unit)
        // Becomes true as soon as the plate list is non-empty, and is the key of the focus effect.
        val isPlateVisible = platesState.size > 0

        ScrollableNavScaffold(Modifier.wrapContentSize(), scrollState) {

            LazyColumnView(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                focusRequester = focusRequester,
            ) {

                item {

                    SpacerView(height = 25)

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 8.dp, vertical = 5.dp)
                    ) {

                        // Tapping the summary calls homeViewModel.calculateProgress(). Any new
                        // figures reach this screen only through calorieProgressFlow.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clickable { homeViewModel.calculateProgress() },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            TitleText(text = "$totalValue", maxLines = 1, fontSize = 20, color = MainGradientRedColor)
                            HorizontalSpacerView(width = 5)
                            TitleText(text = "\u2022", maxLines = 1, fontSize = 18, color = MainGradientRedColor)
                            HorizontalSpacerView(width = 5)
                            Row(
                                modifier = Modifier.wrapContentSize()
                            ) {
                                // The number and the smaller "%" sign are separate texts aligned
                                // on their baseline.
                                TitleText(
                                    modifier = Modifier.alignByBaseline(),
                                    text = "$animatedLogPer",
                                    maxLines = 1,
                                    fontSize = 20,
                                    color = MainGradientRedColor
                                )
                                LabelText(
                                    modifier = Modifier.alignByBaseline(),
                                    text = "%",
                                    maxLines = 1,
                                    fontSize = 15,
                                    color = MainGradientRedColor
                                )
                            }
                        }
                        LabelText(text = "Remaining: $calLog", fontSize = 13, color = Color.LightGray)

                        SpacerView(height = 5)

                        // The lambda form reads animatedProgress when the bar draws, so it follows
                        // the same 400 ms animation as the number.
                        LinearProgressIndicator(
                            progress = { animatedProgress },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(10.dp)
                                .clip(RoundedCornerShape(10.dp)),
                            color = accentColor(),
                            trackColor = accentColor().copy(alpha = 0.3f),
                        )

                    }
                }

                item {
                    // The fasting progress card appears only when isFasting() returns true at
                    // composition. The start prompt further down checks the negation, so for any
                    // one result exactly one of the two is shown.
                    if (fastingViewModel.isFasting()){
                        FastingProgressView(
                            viewModel = fastingViewModel,
                            appData = app,
                            activity = activity,
                            isActive = true,
                            onStartFastingClick = {
                                onStartFastClick()
                            }
                        )
                    }
                }

                item {

                    // Plate Item Design
                    FlowRow(
                        modifier = Modifier
                            .padding(horizontal = 3.5.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // One PlateItemHome is added per plate. FlowRow wraps the cards onto new
                        // rows when the width runs out.
                        platesState.forEach {
                            PlateItemHome(
                                model = it,
                                addLogClick = { plate ->
                                    if (!plate.isDone && !plate.isLocked)
                                        plateViewModel.logPlate(plate, true)
                                    else addLogClick(plate)
                                },
                                unit = unit
                            )
                        }
                    }
                }

                item {

                    if (!fastingViewModel.isFasting()){

                        // Tapping the start prompt only forwards to onStartFastClick. The fasting
                        // state itself is not changed here.
                        FastingStartView(
                            start_text = stringResource(R.string.onBoarding_stop_eat),
                            start_time = 10,
                            end_time = 35
                        ){
                            onStartFastClick()
                        }

                    }

                }

                // Bottom padding so the last item can scroll clear of the screen edge.
                item {
                    SpacerView(height = 25)
                }
            }

        }


        // Focus the list once plates are available
        LaunchedEffect(isPlateVisible) {
            // The effect restarts whenever isPlateVisible changes but requests focus only on true.
            // Focus is therefore taken when plates first appear, not when the list empties.
            if(isPlateVisible)
                focusRequester.requestFocus()
        }

        // Runs once when this branch enters composition. It waits 5 ms and then asks for the plate
        // list. The plates arrive through plateListFlow, which makes isPlateVisible true and
        // triggers the focus effect above.
        LaunchedEffect(Unit) {
            delay(5)
            homeViewModel.fetchPlateList()
        }

        LaunchedEffect(Unit) {
            // A separate one-time effect that refreshes fasting data alongside the plate load.
            // Like the effects above, it is cancelled if useScaffold switches and this branch
            // leaves composition.
            fastingViewModel.refreshFastingData()
        }

    }

}
