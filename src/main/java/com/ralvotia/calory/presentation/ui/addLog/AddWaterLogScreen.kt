/*
 * Builds a Wear OS screen for logging an amount of water, using a picker of amounts taken from the
 * view model's valueOptions and a chip that logs the chosen one. AddWaterLogScreen puts the view
 * in a scaling scaffold and shows a loading dialog tied to model.isLoading. It then asks the model
 * to fill the options through setUpWaterValue. AddWaterLogView stays hidden until the option list
 * is non-empty, then fades in the picker, sends rotary input to it and requests focus so the crown
 * can move it.
 */
package com.ralvotia.calory.presentation.ui.addLog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.rotary.onRotaryScrollEvent
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.Picker
import androidx.wear.compose.material.rememberPickerState

import com.ralvotia.calory.presentation.components.StateDialog
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.ScalingScaffold
import com.ralvotia.calory.presentation.components.SpacerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AddWaterLogScreen(
    model: AddViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    isRound: Boolean = false
) {
    ScalingScaffold(
        modifier = modifier
            .fillMaxSize(),
        state = rememberScalingLazyListState()
    ) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            AddWaterLogView(model, modifier.fillMaxSize(), isRound = isRound)
        }
    }

    // Loading
    StateDialog(state = model.isLoading) {
        // Dismissing the dialog clears isLoading directly.
        model.isLoading.value = false
    }

    // Load the water amounts shortly after the screen is shown
    LaunchedEffect(key1 = Unit) {
        delay(10)
        model.setUpWaterValue()
    }

}

@Composable
fun AddWaterLogView(addViewModel: AddViewModel, modifier: Modifier, isRound: Boolean) {

    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // Collecting the flow as state makes the visibility check and the option labels recompose
    // whenever the model publishes a new list.
    val valueOptions = addViewModel.valueOptions.collectAsState()

    // Requiring at least one option keeps the picker from being built with zero entries.
    AnimatedVisibility(
        visible = valueOptions.value.size > 0,
        enter = fadeIn(animationSpec = tween(200))
    ) {
        // The state is remembered inside the visible block, so the option count is taken from the
        // list size when the block first appears. The second option, at index 1, starts selected.
        val pickerState = rememberPickerState(
            initialNumberOfOptions = valueOptions.value.size,
            initiallySelectedOption = 1
        )
        // Gives a 1-based position, so selectedOption 0 reads as "1". derivedStateOf recomputes
        // the text only when the selection changes.
        val contentDescription by remember { derivedStateOf { "${pickerState.selectedOption + 1}" } }

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Picker(
                state = pickerState,
                contentDescription = contentDescription,
                modifier = Modifier
                    .wrapContentSize()
                    .height(100.dp)
                    .onRotaryScrollEvent {
                        // scrollBy suspends, so each rotary event launches it in the composition
                        // scope. Returning true consumes the event.
                        scope.launch {
                            pickerState.scrollBy(it.verticalScrollPixels)
                        }
                        true
                    }
                    .focusRequester(focusRequester)
                    .focusable(),
                separation = 10.dp,
                option = { optionIndex: Int ->
                    BoldText(
                        text = "${valueOptions.value[optionIndex]} ${if (addViewModel.isMetric) " oz" else " mL"}",
                        fontSize = 20
                    )
                }
            )
            SpacerView(height = 10)
            // On click, the value at the currently selected index is read and passed to onLogClick
            // together with true.
            Chip(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal =  if (isRound) 30.dp else 5.dp)
                    .height(35.dp),
                label = waterChipTextContent,
                onClick = {
                    val selectIntValue = valueOptions.value[pickerState.selectedOption]
                    addViewModel.onLogClick(true, selectIntValue)
                }
            )
        }
    }
    // onRotaryScrollEvent only receives events while the picker holds focus. The focus request
    // waits 100 ms instead of firing during the first composition.
    LaunchedEffect(Unit) {
        delay(100)
        focusRequester.requestFocus()
    }
}
