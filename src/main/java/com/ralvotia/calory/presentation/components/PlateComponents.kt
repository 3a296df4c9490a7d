/*
 * Renders meal plates as Wear OS list rows and home tiles. Each plate shows one of three states,
 * checked in a fixed order: done, then locked, then its calorie count with the unit label.
 * PlateList collects the view model's plate flow and fades in a scaling lazy column of PlateItem
 * rows once the list is non-empty. It reads the unit label from DatabaseManagerProfile on every
 * composition and passes it down to each row. Row clicks are split in PlateList: unlocked,
 * not-done plates are logged through the view model, and the rest go to the caller's callback.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.foundation.lazy.itemsIndexed
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.theme.darkGrayColor
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.plateList.PlateViewModel
import com.ralvotia.calory.presentation.utils.Utility
import com.ralvotia.calory.presentation.components.CaloryIcon
import com.ralvotia.calory.presentation.components.PlateIcon
import com.ralvotia.calory.presentation.components.RegularText
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.components.ScalingLazyColumnView

/**
 * Draws one row: a 45dp circular badge followed by the plate name. The click hands the plate
 * unchanged to addLogClick, so the choice between logging it and other handling belongs to the
 * caller.
 */
@Composable
fun PlateItem(
    model: Plate,
    topPadding: Float,
    addLogClick: ((Plate) -> Unit),
    unit: String
) {
    // Padding by topPadding comes first, so it adds outer spacing above the row's own 5/3dp
    // padding. The clip comes before clickable so the touch ripple stays inside the 20dp rounded
    // corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = topPadding.dp)
            .padding(horizontal = 5.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickable(
                onClick = {
                    addLogClick.invoke(model)
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ){
        Column(
            modifier = Modifier
                .size(45.dp)
                .background(primaryColor(), CircleShape)
                .clip(CircleShape),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ){
            // Done is tested before locked, so a plate that is both done and locked shows the done
            // glyph.
            if(model.isDone){
                CaloryIcon(icon = Utility.hexToChar("0xf113"), size = 22, color = whiteColor)
            }else{
                if(model.isLocked){
                    CaloryIcon(icon = Utility.hexToChar("0xf146"), size = 22, color = whiteColor)
                }else{
                    // The formatted value is computed once here and shared by both badge layouts
                    // below.
                    val calories = Utility.formatCalories(model.calories, unit)
                    // A non-empty icon string adds the plate's glyph above the number, so both
                    // texts shrink to 10sp to fit the 45dp circle.
                    if (model.icon.isNotEmpty()) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                            modifier = Modifier.wrapContentSize().padding(1.dp)
                        ) {


                            // getIconCodePoint turns the stored icon into a hex string, and
                            // hexToChar converts that into the character the icon font draws.
                            PlateIcon(icon = Utility.hexToChar(Utility.getIconCodePoint(model.icon)), size = 12, color = whiteColor)

                            SemiBoldText(
                                modifier = Modifier.wrapContentSize(),
                                text = "$calories",
                                fontSize = 10
                            )
                            // The negative y offset pulls the unit label up, closer to the number
                            // above it.
                            RegularText(
                                modifier = Modifier.wrapContentSize().offset(x = 0.dp, y = (-2.5).dp),
                                text = unit,
                                fontSize = 10
                            )
                        }
                    }else{
                        // The elvis operator shows empty text when formatCalories returns null.
                        SemiBoldText(
                            modifier = Modifier.offset(x = 0.dp, y = 2.dp),
                            text = calories?:"", fontSize = 12
                        )
                        // A 1dp upward offset, paired with the 2dp downward offset on the number,
                        // tightens the gap between the two texts.
                        RegularText(modifier = Modifier.offset(x = 0.dp, y = (-1).dp), text = unit, fontSize = 10)
                    }
                }
            }
        }

        // Leaves an 8dp gap between the badge and the name.
        HorizontalSpacerView(8)

        // The name may wrap to five lines, and wrapContentHeight on the row lets it grow to fit.
        SemiBoldText(
            text = model.name,
            color = whiteColor, fontSize = 16,
            maxLines = 5
        )
    }
}

/**
 * Tile version of a plate. Width is a fraction of the parent and height follows from the 1.6
 * aspect ratio: with the default 0.5 on a 200dp parent, the tile is 100dp wide and 62.5dp tall,
 * with 4dp padding inside that.
 */
@Composable
fun PlateItemHome(model: Plate, fraction: Float = 0.5f, addLogClick: (Plate) -> Unit, unit: String
) {

    // Uses the same state priority as PlateItem. Done or locked tiles get the primary color, and
    // open ones get dark gray.
    val bgColor: Color = if(model.isDone || model.isLocked){
        primaryColor()
    }else {
        darkGrayColor
    }

    // Background is applied after clip, so the fill follows the 12dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .aspectRatio(1.6f)
            .padding(4.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = { addLogClick.invoke(model) })
            .background(bgColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        if (model.isDone) {
            CaloryIcon(icon = Utility.hexToChar("0xf113"), size = 30, color = whiteColor)
        } else if (model.isLocked) {
            CaloryIcon(icon = Utility.hexToChar("0xf146"), size = 30, color = whiteColor)
        } else {

            // matchParentSize fills the tile without taking part in the Box's measurement, so the
            // aspect ratio alone sets the tile size.
            Column(
                modifier = Modifier.matchParentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ){

                val calories = Utility.formatCalories(model.calories, unit)

                if (model.icon.isNotEmpty()) {
                    // A 1dp spacer nudges the icon stack down a little inside the tile.
                    SpacerView(1)
                    PlateIcon(
                        icon = Utility.hexToChar(Utility.getIconCodePoint(model.icon)),
                        size = 12,
                        color = whiteColor
                    )
                    SemiBoldText(
                        text = "" + calories,
                        fontSize = 11
                    )
                    RegularText(
                        modifier = Modifier.offset(x = 0.dp, y = (-2).dp),
                        text = unit,
                        fontSize = 10
                    )
                } else {
                    // Without an icon, the number gets the whole tile and is drawn at 20sp.
                    SemiBoldText(
                        modifier = Modifier.offset(x = 0.dp, y = 2.dp),
                        text = "" + calories,
                        fontSize = 20
                    )

                    RegularText(
                        modifier = Modifier.offset(x = 0.dp, y = (-1).dp),
                        text = unit,
                        fontSize = 12
                    )
                }

            }
        }

    }
}

@Composable
fun PlateList(
    modifier: Modifier,
    plateViewModel: PlateViewModel,
    scalingLazyListState: ScalingLazyListState,
    focusRequester: FocusRequester,
    addLogClick: (Plate) -> Unit
) {
    // collectAsState makes this composable recompose each time plateList emits a new list.
    val plates = plateViewModel.plateList.collectAsState()

    // One emptiness check drives both the list visibility and the focus request below.
    val showList = plates.value.isNotEmpty()
    val profile = DatabaseManagerProfile.getCurrentUnit()
    // The label is read once per composition and passed to every row, so all rows format with the
    // same unit.
    val unit = profile.label

    // Only an enter transition is given: a 200ms fade-in.
    AnimatedVisibility(
        visible = showList,
        enter = fadeIn(
            animationSpec = tween(200)
        )
    ) {
        ScalingLazyColumnView(
            modifier = modifier,
            scalingLazyListState = scalingLazyListState,
            focusRequester = focusRequester
        ) {
            // The first row gets 24dp of top padding and later rows get 8dp, which gives the top
            // of the screen extra room.
            itemsIndexed(plates.value) { index, plate ->
                PlateItem(
                    model = plate,
                    topPadding = if (index == 0) 24f else 8f,
                    addLogClick = {
                        // unlocked plates that are not done yet are logged directly
                        if ( !it.isLocked && !it.isDone){
                            plateViewModel.logPlate(it, false)
                        }else{
                            // Locked or already-done plates are not logged here; they go to the
                            // caller's callback instead.
                            addLogClick.invoke(it)
                        }
                    },
                    unit = unit
                )
            }
        }
    }
    // Keyed on showList, so the effect reruns each time the list appears or disappears.
    LaunchedEffect(showList) {
        // Focus is requested only while the list is shown. Otherwise the column holding
        // focusRequester is not composed, and Compose cannot request focus through a requester
        // that has no attached node.
        if (showList) {
            focusRequester.requestFocus()
        }
    }

}
