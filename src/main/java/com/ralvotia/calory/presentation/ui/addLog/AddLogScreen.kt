/*
 * Shows a Wear OS screen for adjusting and logging an amount for a meal type held by AddViewModel.
 * It reads the amount, meal label and loading flag from the view model's state and sends minus,
 * plus and confirm taps back to onRemoveClick, onAddClick and onLogClick. The content starts
 * hidden, and a launched effect reveals it after a short delay so the fade-in plays on entry. A
 * StateDialog drawn after the scaffold follows the view model's loading flag, and dismissing it
 * clears that flag.
 */
package com.ralvotia.calory.presentation.ui.addLog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.Icon

import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.CircleButtonBox
import com.ralvotia.calory.presentation.components.StateDialog
import com.ralvotia.calory.presentation.components.ScalingScaffold
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.utils.FormatterTypeEnum
import com.ralvotia.calory.presentation.utils.Utility

import java.util.Locale

import kotlinx.coroutines.delay

@Composable
fun AddLogScreen(viewModel: AddViewModel = hiltViewModel(),modifier: Modifier=Modifier,isRound:Boolean=false) {
    val listState = rememberScalingLazyListState()
    // The amount is reformatted on each recomposition that reads viewModel.amount, so a plus or
    // minus tap that changes that state shows up here without a local copy.
    val amountFormatted = Utility.formatNumber(viewModel.amount.value, FormatterTypeEnum.INTEGER)
    // Held with remember so it survives recomposition; it starts false, which lets
    // AnimatedVisibility play its enter transition once the effect below sets it to true.
    val isVisibleInternal = remember { mutableStateOf(false) }
    ScalingScaffold(modifier = modifier.fillMaxSize(), state = listState) {
        // Only an enter transition is given, and nothing sets the flag back to false, so the
        // content is not hidden again while this composable stays on screen.
        AnimatedVisibility(
            visible = isVisibleInternal.value,
            enter = fadeIn(animationSpec = tween(200))
        ) {
            Box(modifier = modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center){
                Column(
                    modifier = modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Weights are relative to the sibling box below: on round screens 0.7 against
                    // 0.2 gives this area about 78% of the height, and on square screens 0.75
                    // against 0.25 gives exactly 75%.
                    Box(modifier=Modifier.fillMaxSize().weight(if (isRound)0.7f else 0.75f, fill = true),contentAlignment = Alignment.Center){
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Uppercased with Locale.ROOT so the casing does not change with the
                            // device language.
                            SemiBoldText(viewModel.mealTypeLabel.value.uppercase(Locale.ROOT), maxLines = 1, fontSize = 18, color = primaryColor())
                            SpacerView(10)
                            // SpaceBetween pushes the two buttons to the edges with the amount
                            // between them, and the 12dp side padding moves them inward on round
                            // screens.
                            Row(
                                modifier=modifier.fillMaxSize().padding(horizontal = if (isRound)12.dp else 0.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                CircleButtonBox(onButtonClick = {
                                    viewModel.onRemoveClick()
                                }) {
                                    Icon(
                                        modifier = Modifier.size(14.dp),
                                        imageVector = Icons.Default.Remove, contentDescription = null,tint = primaryColor()
                                    )
                                }
                                BoldText("" + amountFormatted, maxLines = 1, fontSize = 30, color = whiteColor)
                                CircleButtonBox(onButtonClick = {
                                    viewModel.onAddClick()
                                }) {
                                    Icon(
                                        modifier = Modifier.size(14.dp),
                                        imageVector = Icons.Default.Add, contentDescription = null,tint = primaryColor()
                                    )
                                }
                            }


                            SpacerView(3)
                            // The unit label comes from DatabaseManagerProfile rather than the
                            // view model and is read whenever this composable recomposes.
                            SemiBoldText(DatabaseManagerProfile.getCurrentUnit().label.uppercase(Locale.ROOT), maxLines = 1, fontSize = 16, color = primaryColor())
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize().weight(if (isRound)0.2f else 0.25f, fill = true).padding(horizontal = if (isRound)35.dp else 5.dp).padding(bottom = 5.dp)) {
                        // fillMaxSize followed by wrapContentSize lets the chip keep its own size,
                        // centred in the padded box.
                        Chip(modifier = Modifier.fillMaxSize().wrapContentSize(),onClick = {
                            viewModel.onLogClick(false, 0)
                        }, label = {
                            Icon(modifier = Modifier.size(18.dp),imageVector = Icons.Default.Done, contentDescription = null, tint = Color.White)

                        })
                    }
                }
            }
        }
    }

    // The dialog reads the same state object the view model writes, so setting it to false on
    // dismiss closes the dialog.
    StateDialog(viewModel.isLoading, onDismiss = {
        viewModel.isLoading.value = false
    })

    // Show the content shortly after entering so the fade-in runs
    LaunchedEffect(Unit) {
        // Keyed on Unit, this effect runs once when the screen enters composition and not on later
        // recompositions, so with the 200ms fade the content is fully shown about 300ms after
        // entry.
        delay(100)
        isVisibleInternal.value  = true
    }
}
