package com.ralvotia.calory.presentation.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.wear.compose.foundation.SwipeToDismissBoxState
import androidx.wear.compose.foundation.SwipeToDismissValue
import androidx.wear.compose.foundation.BasicSwipeToDismissBox
import androidx.wear.compose.foundation.edgeSwipeToDismiss
import androidx.wear.compose.foundation.rememberSwipeToDismissBoxState
import androidx.wear.compose.material.HorizontalPageIndicator
import androidx.wear.compose.material.PageIndicatorState
import androidx.wear.compose.material.Scaffold
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.ui.home.pages.FastingProgressScreenView
import com.ralvotia.calory.presentation.ui.home.pages.HomeProgressView
import com.ralvotia.calory.presentation.ui.home.pages.MacroProgressView
import com.ralvotia.calory.presentation.utils.CaloryApplication
import kotlinx.coroutines.delay

/**
 * Shows the home content inside a swipe-to-dismiss box and fades it in once after the first frame.
 * It refreshes data on every resume through RefreshHomeData and calls onDismissed when the box
 * settles in the dismissed state.
 */
@Composable
fun HomScreen(
    homeViewModel: HomeViewModel,
    fastingViewModel: FastingViewModel,
    onPlusClick: () -> Unit,
    onDismissed: () -> Unit,
    addLogClick: (Plate) -> Unit,
    onStartFastingClick: () -> Unit,
    compact: Boolean = false,
    mainActivity: MainActivity
) {
    RefreshHomeData(homeViewModel,fastingViewModel,LocalContext.current)
    // Starts false so that AnimatedVisibility first composes hidden and has a false-to-true change
    // to fade in; the delayed effect below flips it.
    val animatedVisibility = remember { mutableStateOf(false) }

    Scaffold {
        val state = rememberSwipeToDismissBoxState()
        // The content lambda is called for both layers; when isBackground is true the layer shown
        // behind a swipe gets nothing, so only the foreground draws the screen.
        BasicSwipeToDismissBox(
            state = state,
        ) { isBackground ->
            if (!isBackground) {
                AnimatedVisibility(
                    visible = animatedVisibility.value,
                    enter = fadeIn(animationSpec = tween(200))
                ) {
                    // The dismiss state is passed down so the pager can attach edgeSwipeToDismiss,
                    // letting swipes from the screen edge dismiss the screen instead of turning
                    // pages.
                    HomeScreenContent(homeViewModel,fastingViewModel, onPlusClick,onStartFastingClick,state,compact,addLogClick, CaloryApplication.getInstance(),mainActivity)
                }
            }
        }

        val swipeToDismissBoxState = state.currentValue
        // Keying on the settled value restarts the effect each time it changes, so onDismissed
        // fires once per transition into Dismissed, not on every recomposition.
        LaunchedEffect(swipeToDismissBoxState) {
            if (state.currentValue == SwipeToDismissValue.Dismissed) {
                onDismissed()
            }
        }

        LaunchedEffect(Unit) {
            // The short delay lets the first frame compose with visible still false, so the fadeIn
            // actually plays.
            delay(10)
            animatedVisibility.value = true
        }
    }
}

@Composable
fun HomeScreenContent(
    homeViewModel: HomeViewModel,
    fastingViewModel: FastingViewModel,
    onPlusClick: () -> Unit,
    onStartFastingClick: () -> Unit,
    state: SwipeToDismissBoxState,
    compact: Boolean,
    addLogClick: (Plate) -> Unit,
    appData: CaloryApplication,
    activity: MainActivity) {
    // Until the profile is set up, only the setup message is shown, with no pager and no progress
    // views.
    if (homeViewModel.profileSetupState.value) {
        val pages = homeViewModel.pages
        val pagerState = rememberPagerState { pages.size }
        // With one page or none there is no pager or indicator, and the calorie progress view is
        // shown directly.
        if (pages.size > 1){
            // selectedPage is the page the indicator is moving toward; selectedPageState is the
            // page it last settled on and only changes when the animation finishes.
            val selectedPage = remember { mutableIntStateOf(0) }
            val selectedPageState = remember { mutableIntStateOf(0) }
            // Animates toward selectedPage. For example, going from page 0 to 1, the value runs
            // from 0 to 1 while selectedPageState stays 0, so pageOffset grows from 0 to 1. When
            // the animation finishes, selectedPageState becomes 1 and pageOffset drops back to 0.
            val offsetState = animateFloatAsState(
                targetValue = selectedPage.intValue.toFloat(),
                label = "",
                finishedListener = {
                    selectedPageState.intValue = it.toInt()
                }
            )
            // Remembered once, but every getter reads state when called, so the indicator sees
            // live values without building a new object.
            val pageIndicatorState = remember {
                object: PageIndicatorState {
                    override val pageOffset: Float get() {
                        return offsetState.value - selectedPageState.intValue
                    }
                    override val selectedPage: Int get() = selectedPageState.intValue
                    override val pageCount: Int get() = pages.size
                }
            }
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize().edgeSwipeToDismiss(state)
            ) { page ->
                LaunchedEffect(pagerState.currentPage) {
                    // Every composed page runs this effect with the same key and writes the same
                    // current page, which feeds the indicator animation.
                    selectedPage.intValue = pagerState.currentPage
                }
                // 0: calorie progress, 1: macros, 2: fasting
                when(pages[page].ordinal) {
                    // The ordinal of the page entry, not its position in the list, picks the view;
                    // any ordinal other than 0, 1 or 2 draws an empty page.
                    0 -> {
                        HomeProgressView(homeViewModel, onPlusClick, compact, fastingViewModel = fastingViewModel, addLogClick = addLogClick, activity = activity, onStartFastClick = onStartFastingClick)
                    }
                    1 -> {
                        MacroProgressView(homeViewModel,compact)
                    }
                    2 -> {
                        // Fasting screen
                        FastingProgressScreenView(fastingViewModel, compact, appData, activity, onStartFastingClick)
                    }
                    else -> {}
                }
            }

            // In compact mode the indicator is lifted by 30dp.
            HorizontalPageIndicator(
                pageIndicatorState = pageIndicatorState,
                modifier = Modifier.padding(bottom = 2.dp)
                    .offset(y = if (compact) (-30).dp else 0.dp)
            )
        }else{
            HomeProgressView(homeViewModel, onPlusClick, compact, fastingViewModel = fastingViewModel, addLogClick = addLogClick, activity = activity, onStartFastClick = onStartFastingClick)
        }

    } else {
        // Show "Complete Profile" message
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            // An unlimited line count lets the setup message wrap fully instead of being cut off.
            BoldText(
                text = stringResource(id = R.string.calory_setup_home_msg),
                maxLines = Int.MAX_VALUE,
                fontSize = 14,
                color = whiteColor
            )
        }
    }
}

/**
 * Records the latest lifecycle event in state and runs a refresh whenever that state is ON_RESUME.
 * Because the LaunchedEffect sits inside the if, it leaves composition when another event arrives
 * and is launched again on the next resume, so the refresh runs once per resume. The initial
 * ON_RESUME also triggers it on first composition.
 */
@Composable
fun RefreshHomeData(
    homeViewModel: HomeViewModel,
    fastingViewModel: FastingViewModel,
    context: Context
) {
    // Get lifecycle owner at the top of your composable
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle

    // Observer to detect lifecycle changes
    val lifecycleObserverState = remember { mutableStateOf(Lifecycle.Event.ON_RESUME) }

    // Keyed on the lifecycle, so a different owner moves the observer to the new lifecycle.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleObserverState.value = event
        }
        lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer when the effect leaves composition stops events from writing
            // to state that is no longer in use.
            lifecycle.removeObserver(observer)
        }
    }

    // Trigger refresh when lifecycle becomes RESUMED
    if (lifecycleObserverState.value == Lifecycle.Event.ON_RESUME) {
        LaunchedEffect(Unit) {

            homeViewModel.calculateProgress()

            // A missing isFastingEnabled key counts as true. The refresh goes through
            // homeViewModel.fastingViewModel rather than the fastingViewModel parameter, and the
            // safe call skips it when that property is null.
            if (CaloryApplication.getInstance().getPrefs().getBoolean("isFastingEnabled", true)) { // Turn on by Default
                homeViewModel.fastingViewModel?.refreshFastingData()
            }
        }
    }
}
