/*
 * Builds the watch app's navigation graph: a swipe-to-dismiss nav host wrapped in the theme colors
 * held by ThemeViewModel. Routes are plain strings. Screens never navigate on their own; they
 * receive callbacks that call the shared controller, so each string passed to navigate must match
 * a composable registration exactly. Home and the plate list both pick the calorie or water log
 * route from the chosen plate, and the fasting screens return with navigateUp.
 */
package com.ralvotia.calory.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavHostController
import androidx.wear.compose.navigation.SwipeDismissableNavHost
import androidx.wear.compose.navigation.composable
import com.ralvotia.calory.presentation.activity.MainActivity
import com.ralvotia.calory.presentation.theme.CaloryTheme
import com.ralvotia.calory.presentation.theme.ThemeViewModel
import com.ralvotia.calory.presentation.ui.addLog.AddLogScreen
import com.ralvotia.calory.presentation.ui.addLog.AddWaterLogScreen
import com.ralvotia.calory.presentation.ui.fasting.FastingPlanListScreenView
import com.ralvotia.calory.presentation.ui.fasting.StartFastingScreenView
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.ui.home.HomScreen
import com.ralvotia.calory.presentation.ui.home.HomeViewModel
import com.ralvotia.calory.presentation.ui.plateList.PlateScreen

@Composable
fun MainApp(
    homeViewModel: HomeViewModel,
    fastingViewModel: FastingViewModel,
    startDestination: String,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    onDismissed: () -> Unit,
    themeViewModel: ThemeViewModel,
    mainActivity: MainActivity
) {

    // The remembered state is created once and wraps the view model's themeColor holder itself;
    // the colors used are that holder's own value, read below.
    val activeThemeState = remember { mutableStateOf(themeViewModel.themeColor) }
    // Read from the current configuration on each composition. Screens receive it as isRound or
    // enabled directly, or negated as compact.
    val isRoundDevice = LocalConfiguration.current.isScreenRound
    val activeTheme = activeThemeState.value.value
    CaloryTheme(colors = activeTheme, content = {
        SwipeDismissableNavHost(
            navController = navController,
            startDestination = startDestination // Use dynamic start destination
        ) {
            // The host opens at the caller's startDestination, so home is not necessarily the
            // first screen shown.
            composable("home") {
                HomScreen(
                    homeViewModel,
                    fastingViewModel,
                    onPlusClick = {
                        navController.navigate("plate_listing")
                    },
                    onDismissed = { onDismissed() },
                    addLogClick = {
                        savedPlate -> if (!savedPlate.isWaterPlate) {
                            navController.navigate("AddCaloryLog")} else
                        { navController.navigate("AddWaterLog") }
                    },
                    onStartFastingClick = {
                        navController.navigate("StartFastingScreen")
                    },
                    compact = !isRoundDevice,
                    mainActivity = mainActivity
                )
            }
            // Reached from home's plus click.
            composable("plate_listing") {
                PlateScreen(modifier = modifier) {
                    // The route depends only on whether it is the water plate.
                    savedPlate ->
                    if (!savedPlate.isWaterPlate) {
                        navController.navigate("AddCaloryLog")} else
                    { navController.navigate("AddWaterLog") }
                }
            }
            // Neither log screen gets a navigation callback, so leaving it relies on the host's
            // swipe-to-dismiss.
            composable("AddCaloryLog") {
                AddLogScreen(modifier = modifier, isRound = isRoundDevice)
            }
            composable("AddWaterLog") {
                AddWaterLogScreen(modifier = modifier, isRound = isRoundDevice)
            }
            // onCompleted pops this entry and returns to whichever screen opened it, usually home.
            // The plan click pushes the plan list on top of this screen.
            composable("StartFastingScreen") {
                StartFastingScreenView(modifier = modifier,
                    enabled = isRoundDevice,
                    activity = mainActivity,
                    onCompleted = {
                        navController.navigateUp()
                    },
                    onPlanClick = {
                        navController.navigate("FastingPlanListScreen")
                    })
            }
            // Reached only from StartFastingScreen's plan click, so going back returns there.
            composable("FastingPlanListScreen") {
                // Finishing here also pops only one entry, back to the start-fasting screen.
                FastingPlanListScreenView(modifier = modifier,
                    isCompact = !isRoundDevice,
                    activity = mainActivity,
                    onCompleted = {
                        navController.navigateUp()
                    })
            }
        }
    })
}
