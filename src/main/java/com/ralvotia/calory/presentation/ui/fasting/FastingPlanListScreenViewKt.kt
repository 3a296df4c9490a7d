/*
 * Shows a watch screen for choosing a fasting plan, and swaps between a plan list and an
 * hour/minute picker according to the view model's screenView value. FastingPlanListScreenView
 * picks the view and routes the back button. FastingPlanList and HourAndMinSelectionView change
 * screenView to move between the two views. Picking Custom opens the picker, and any other allowed
 * pick calls onCompleted. Plans other than Plan_16_8 need the "isPremiumFeatureUnLock" preference.
 * Without it, the view model's isLoading flag is set, which PremiumMessageDialog uses as its show
 * flag, and dismissing the dialog clears it.
 */
package com.ralvotia.calory.presentation.ui.fasting

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.Icon
import androidx.wear.compose.material.dialog.Alert
import androidx.wear.compose.material.dialog.Dialog
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.NavScaffoldWithOptions
import com.ralvotia.calory.presentation.components.ScalingLazyColumnView
import com.ralvotia.calory.presentation.components.ScalingScaffold
import com.ralvotia.calory.presentation.components.enterTransition
import com.ralvotia.calory.presentation.components.exitTransition
import com.ralvotia.calory.presentation.components.fasting.FastingPlanItemView
import com.ralvotia.calory.presentation.components.fasting.NumberPickerView
import com.ralvotia.calory.presentation.theme.CaloryTheme
import com.ralvotia.calory.presentation.theme.blackColor
import com.ralvotia.calory.presentation.theme.contentColor
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingPlanViewModel
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.FastingPlanEnum
import com.ralvotia.calory.presentation.utils.FastingPlanScreenViewEnum
import kotlinx.coroutines.delay

/**
 * The view model comes from Hilt and the application from CaloryApplication.getInstance() unless
 * the caller passes them. onCompleted is called when a plan is picked from the list or when back
 * is pressed on the list.
 */
@Composable
fun FastingPlanListScreenView(
    modifier: Modifier = Modifier,
    isCompact: Boolean,
    activity: MainActivity,
    planViewModel: FastingPlanViewModel = hiltViewModel(),
    application: CaloryApplication = CaloryApplication.getInstance(), onCompleted: () -> Unit
) {

    // Only two views exist. The handlers below set screenView.value to switch between them, and
    // this when decides which one is drawn.
    when (planViewModel.screenView.value) {
        FastingPlanScreenViewEnum.FASTING_PLAN_VIEW -> {
            FastingPlanList(planViewModel, modifier, isCompact, activity, application) {
                onCompleted()
            }
        }

        FastingPlanScreenViewEnum.HOUR_MIN_VIEW -> {
            HourAndMinSelectionView(planViewModel, activity, isCompact)
        }

    }

    // The when is checked at press time, not at composition time, so back always acts on the view
    // that is currently shown. From the picker it returns to the list without leaving the screen.
    // From the list it finishes through onCompleted.
    BackHandler {
        when (planViewModel.screenView.value) {
            FastingPlanScreenViewEnum.FASTING_PLAN_VIEW -> {
                onCompleted()
            }

            FastingPlanScreenViewEnum.HOUR_MIN_VIEW -> {
                planViewModel.screenView.value = FastingPlanScreenViewEnum.FASTING_PLAN_VIEW
            }
        }
    }

}

@Composable
fun HourAndMinSelectionView(planViewModel: FastingPlanViewModel, activity: MainActivity, isCompact: Boolean) {
    // This starts false so AnimatedVisibility plays its enter transition when the effect below
    // sets it to true.
    var visibleValue by remember { mutableStateOf(false) }
    CaloryTheme(content = {
        NavScaffoldWithOptions(
            modifier = Modifier.fillMaxSize(),
            isCompact = isCompact
        ) {
            AnimatedVisibility(visible = visibleValue, enter = enterTransition(), exit = exitTransition()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                    // The picker is only enabled when isCompact is true. Its trailing lambda sends
                    // the user back to the plan list.
                    NumberPickerView(model = planViewModel, enabled = isCompact) {

                        planViewModel.screenView.value = FastingPlanScreenViewEnum.FASTING_PLAN_VIEW
                    }
                }
            }
        }
    })

    // This runs once each time the picker enters composition. It waits 100 ms, shows the content,
    // and then asks the view model to load the saved duration for the picker.
    LaunchedEffect(Unit) {
        delay(100)
        visibleValue = true
        planViewModel.loadSavedDuration()
    }

}
@Composable
fun FastingPlanList(
    planViewModel: FastingPlanViewModel,
    modifier: Modifier,
    isCompact: Boolean,
    activity: MainActivity,
    application: CaloryApplication,
    onCompleted: () -> Unit
) {
    var visibleValue by remember { mutableStateOf(value = false) }
    val modifier = modifier.fillMaxSize()
    // The arguments are the first visible item index and its offset. Compact starts at item 0 with
    // offset 10. Non-compact starts at item 1 with offset 0, which skips the empty leading item
    // added below so the first plan is in view.
    val scrollState = rememberScalingLazyListState(if(isCompact) 0 else 1 , if(isCompact) 10 else 0)
    val focusRequester = remember { FocusRequester() }
    ScalingScaffold(modifier = modifier, state = scrollState) {
        AnimatedVisibility(
            visible = visibleValue,
            enter = enterTransition(),
            exit = exitTransition()) {
            ScalingLazyColumnView(
                modifier = modifier,
                scalingLazyListState = scrollState,
                focusRequester = focusRequester,
                widthFraction = if (isCompact) 0.9f else 0.95f
            ) {

                // This empty item appears only in non-compact layouts. It shifts every plan index
                // by one, which is why the initial index above is 1 there.
                if (!isCompact) {
                    item(key = null) {
                    }
                }

                // One row per FastingPlanEnum entry, keyed by its label. Lazy list keys must be
                // unique, so two entries with the same label would fail at runtime.
                items(count = FastingPlanEnum.entries.size, key = { it: Int ->
                    FastingPlanEnum.entries[it].label
                }) {
                    val fastingPlan = FastingPlanEnum.entries[it]
                    FastingPlanItemView(
                        activity = activity,
                        it = fastingPlan,
                        appData = application,
                        viewModel = planViewModel,
                        iconColor = primaryColor(),
                        secondaryColor = contentColor,
                        onPlanClick = {
                            if (application.getPrefs().getBoolean(
                                    "isPremiumFeatureUnLock",
                                    false
                                )
                            ) {
                                // When premium is unlocked, any plan can be picked. selectPlan's
                                // callback then either finishes for a fixed plan or opens the
                                // hour/minute picker for Custom.
                                planViewModel.selectPlan(fastingPlan) {
                                    if (fastingPlan != FastingPlanEnum.Custom) {
                                        onCompleted()
                                    } else {
                                        planViewModel.screenView.value =
                                            FastingPlanScreenViewEnum.HOUR_MIN_VIEW
                                    }
                                }
                            } else {
                                // Without premium, only Plan_16_8 can be picked. It follows the
                                // same selectPlan path as above.
                                if (fastingPlan == FastingPlanEnum.Plan_16_8) {
                                    planViewModel.selectPlan(fastingPlan) {
                                        if (fastingPlan != FastingPlanEnum.Custom) {
                                            onCompleted()
                                        } else {
                                            planViewModel.screenView.value =
                                                FastingPlanScreenViewEnum.HOUR_MIN_VIEW
                                        }
                                    }
                                }  else {
                                    // Any other locked plan sets isLoading, which is used here as
                                    // the show flag for the premium dialog, not as a loading
                                    // spinner.
                                    planViewModel.isLoading.value = true

                                }
                            }
                        },
                        selected = planViewModel.selectedPlan.value == fastingPlan
                    )
                }

                // This empty trailing item adds space after the last plan.
                item(key = null) {
                }
            }
        }
    }
    // The first 50 ms delay starts the enter animation. The second one lets the column compose so
    // focusRequester is attached before focus is requested, because requesting focus on an
    // unattached FocusRequester throws.
    LaunchedEffect(Unit) {
        delay(50)
        visibleValue = true
        delay(50)
        focusRequester.requestFocus()
    }

    // The dialog is always in composition. Whether it shows depends on isLoading, and closing it
    // resets the flag to false.
    PremiumMessageDialog(
        showDialog = planViewModel.isLoading,
        onDismiss = {
            planViewModel.isLoading.value = false

        }
    )
}

/**
 * Reads showDialog.value to decide whether to show. onDismiss runs on back press, on a tap outside
 * the dialog, or on a tap of the tick button.
 */
@Composable
fun PremiumMessageDialog(
    showDialog: MutableState<Boolean>,
    onDismiss: () -> Unit
) {

    // One scroll state is shared by Dialog and Alert, so the dialog's scroll handling follows the
    // alert's list.
    val scrollState: ScalingLazyListState = rememberScalingLazyListState()
    // Only display the dialog if showDialog is true
    Dialog(
        showDialog = showDialog.value,
        modifier = Modifier
            .fillMaxSize()
            .background(
                blackColor,
                RectangleShape
            ),
        onDismissRequest = onDismiss,
        scrollState = scrollState,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Alert(
            scrollState = scrollState,
            title = alertContent,
            message = alertTextContent
        ) {
            item(key = null) {
                // A 35 dp white circle. It is clipped to a circle before clickable, so the touch
                // ripple stays round.
                Box(modifier = Modifier
                    .size(35.dp)
                    .background(whiteColor, CircleShape)
                    .clip(CircleShape)
                    .clickable {

                        // The tick only dismisses the dialog. It does not unlock anything or
                        // select a plan.
                        onDismiss.invoke()

                    }, contentAlignment = Alignment.TopStart) {
                    // The check icon is centred in the circle, with 5 dp of padding around it.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Tick",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(5.dp),
                        tint = blackColor
                    )
                }
            }
        }
    }
}
