/*
 * Shows the plate list inside a scaling scaffold, giving PlateList the same list state and focus
 * requester, and hands the view model's showDialog flag to StateDialog, whose dismiss callback
 * clears it. On first composition it loads plates through PlateHelper from the view model's
 * repository and writes them into plateList.
 */
package com.ralvotia.calory.presentation.ui.plateList

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState

import com.ralvotia.calory.presentation.components.ScalingScaffold
import com.ralvotia.calory.presentation.components.StateDialog
import com.ralvotia.calory.presentation.components.PlateList
import com.ralvotia.calory.presentation.helper.PlateHelper
import com.ralvotia.calory.presentation.model.plate.Plate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PlateScreen(
    model: PlateViewModel = hiltViewModel(),
    modifier: Modifier,
    addLogClick: (model: Plate) -> Unit
) {

    val state = rememberScalingLazyListState()
    val focusRequester = remember { FocusRequester() }
    // The caller's modifier is kept and fillMaxSize is appended; the scaffold and the list both
    // get this modifier.
    val columnModifier = modifier.then(Modifier.fillMaxSize())

    ScalingScaffold(
        modifier = columnModifier, state = state,
    ) {
        // A tap on a plate is forwarded to the caller's addLogClick with that plate.
        PlateList(
            modifier = columnModifier,
            plateViewModel = model,
            scalingLazyListState = state,
            focusRequester = focusRequester,
            addLogClick = { addLogClick(it) }
        )
    }


    StateDialog(state = model.showDialog) {
        model.showDialog.value = false
    }

    // Keyed on Unit, so the load runs once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        delay(10)
        // Launched in the view model's scope rather than the effect's, so leaving composition does
        // not cancel the load; Dispatchers.Default keeps the fetch off the main thread.
        model.viewModelScope.launch(Dispatchers.Default) {

            val list = PlateHelper.fetchPlateList(repository = model.databaseRepository)
            delay(100)

            // Assigning a new list is how collectors of plateList receive the loaded plates.
            model.plateList.value = list
        }

    }


}
