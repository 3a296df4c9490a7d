/*
 * Wires the main screen together. It gets the home, theme and fasting view models from Hilt,
 * publishes the home one through the top-level homeViewModel, connects its refresh broadcast to
 * the fasting and theme models, starts the fasting timer and renders MainApp.
 */
@file:JvmName("MainActivityKt")

package com.ralvotia.calory.presentation.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.core.app.ActivityCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.ralvotia.calory.presentation.components.fasting.FastingDisposableTimer
import com.ralvotia.calory.presentation.navigation.MainApp
import com.ralvotia.calory.presentation.theme.ThemeViewModel
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel
import com.ralvotia.calory.presentation.ui.home.HomeViewModel

/**
 * Set on every composition of InitJetpackCompose and read by MainActivity.onDestroy, so it holds
 * the last HomeViewModel passed in.
 */
var homeViewModel: HomeViewModel? = null

@Composable
fun InitJetpackCompose(
    activity: MainActivity,
    navHostController: NavHostController,
    viewModel: HomeViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(),
    fastingViewModel: FastingViewModel = hiltViewModel(),
) {
    homeViewModel = viewModel

    // Read from the current Configuration so the refresh registration can tell whether the screen
    // is round.
    val screenRound  = LocalConfiguration.current.isScreenRound

    // sets the fasting view model and registers the "refreshData" receiver
    viewModel.registerRefreshBroadCast(
        context = activity,
        fastingViewModel = fastingViewModel,
        onThemeChanged = { themeViewModel.themeColor.value = it },
        isScreenRound = screenRound
    )

    //register fasting disposable
    FastingDisposableTimer(fastingViewModel)

    // onDismissed calls finishAffinity, which closes this activity and every activity below it in
    // the task that shares its affinity.
    MainApp(viewModel,
        fastingViewModel,
        "home",
        navController = navHostController,
        themeViewModel = themeViewModel,
        onDismissed = { ActivityCompat.finishAffinity(activity) },
        mainActivity = activity)

}
