/*
 * Renders the home page's macro progress from HomeViewModel.macroProgressFlow in one of two
 * layouts, chosen by isScalingView. MacroProgressView collects the flow, picks the layout and
 * requests focus for the list once the list is non-empty. The scaling layout shows one MacroItem
 * row per entry, and the other shows a FlowRow grid of MacroGridItem tiles. Both item composables
 * divide consumed by total, guarding against a zero total, and show the result as a bar and a
 * rounded percentage, with value text from HomeViewModel's formatMacroValue and macroUnit.
 */
package com.ralvotia.calory.presentation.ui.home.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.itemsIndexed
import androidx.wear.compose.foundation.lazy.rememberScalingLazyListState
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.components.HorizontalSpacerView
import com.ralvotia.calory.presentation.components.LazyColumnView
import com.ralvotia.calory.presentation.components.NavScaffold
import com.ralvotia.calory.presentation.components.RegularText
import com.ralvotia.calory.presentation.components.ScalingLazyColumnView
import com.ralvotia.calory.presentation.components.ScalingScaffold
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.components.SpacerView
import com.ralvotia.calory.presentation.helper.dbHelper.MacroHomeModel
import com.ralvotia.calory.presentation.theme.darkGrayColor
import com.ralvotia.calory.presentation.theme.primaryColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.home.HomeViewModel
import com.ralvotia.calory.presentation.utils.MacroEnum
import kotlin.math.roundToInt

/**
 * Lazy item slots that add vertical space, 20 for this one and 10 for the next, for lists that
 * take spacer content as lambdas.
 */
val topSpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    SpacerView(height = 20)
}

val bottomSpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    SpacerView(height = 10)
}

/**
 * The ExperimentalLayoutApi opt-in is needed for the FlowRow used in the grid branch.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MacroProgressView(
    homeViewModel: HomeViewModel,
    isScalingView: Boolean = false
) {
    // Remembered, so the same FocusRequester survives recomposition; it is attached to whichever
    // column is shown and used by the effect at the end.
    val focusRequester = remember { FocusRequester() }
    // Collected as Compose state, so every emission from the flow recomposes this view, and both
    // layouts read the current list through value.
    val macroProgressValues = homeViewModel.macroProgressFlow.collectAsState()
    val modifier = Modifier.fillMaxSize()
    // The scaling layout puts one full-width MacroItem row per macro in a ScalingLazyColumn inside
    // ScalingScaffold; the other layout is a two-column grid of MacroGridItem tiles.
    if (isScalingView) {
        val scalingListState = rememberScalingLazyListState()

        ScalingScaffold(modifier = modifier, state = scalingListState) {
            ScalingLazyColumnView(
                modifier = modifier,
                scalingLazyListState = scalingListState,
                focusRequester = focusRequester,
            ) {
                // The index is ignored; each entry becomes its own lazy item, in flow order.
                itemsIndexed(macroProgressValues.value) { _, macroModel ->
                    MacroItem(
                        macroModel = macroModel,
                        homeViewModel = homeViewModel
                    )
                }
            }
        }
    } else {
        val lazyListState = rememberLazyListState()
        NavScaffold(modifier = modifier) {
            LazyColumnView(
                modifier = modifier,
                state = lazyListState,
                focusRequester = focusRequester,
            ) {
                // Fixed 20-height spacers above and below keep the grid away from the ends of the
                // list.
                item { SpacerView(height = 20) }
                item {
                    // The whole grid is a single lazy item; each tile takes half the row width, so
                    // FlowRow wraps after two, e.g. five macros give rows of 2, 2 and 1.
                    FlowRow(
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {

                        macroProgressValues.value.forEach { data ->
                            MacroGridItem(data, homeViewModel)
                        }
                    }
                }
                item { SpacerView(height = 20) }
            }
        }
    }


    // Keyed on whether the list is non-empty, so the effect restarts only when that flips. The
    // inner check is needed because the effect also runs on first composition while the list may
    // still be empty, and focus is requested only once items are present.
    LaunchedEffect(key1 = macroProgressValues.value.isNotEmpty()) {
        if (macroProgressValues.value.isNotEmpty()) {
            focusRequester.requestFocus()
        }
    }

}


@Composable
fun MacroGridItem(data: MacroHomeModel, homeViewModel: HomeViewModel) {
    // Share of the target consumed; a total of zero or below yields 0 instead of dividing by zero.
    // Example: 45 consumed of 60 gives 0.75, and consuming more than the total gives more than 1,
    // e.g. 90 of 60 gives 1.5.
    val progress = if (data.totalValue > 0.0) (data.consumeValue.toFloat() / data.totalValue.toFloat()) else 0f
    // Each tile is half the available width with a width-to-height ratio of 1.35, so 100 wide
    // gives about 74 high; the padding comes after the sizing, so it eats into the tile.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .aspectRatio(1.35f)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                // The formatted value carries a trailing space and the unit is nudged 2 to the
                // left, so the two read as one label.
                SemiBoldText(
                    text = "${HomeViewModel.formatMacroValue(data)} ",
                    maxLines = 1,
                    fontSize = 11
                )
                RegularText(
                    text = HomeViewModel.macroUnit(data),
                    modifier = Modifier.offset(x = (-2).dp),
                    maxLines = 1,
                    fontSize = 11
                )
            }

            // Macro name
            SemiBoldText(
                text = data.macroEnum.label(),
                maxLines = 1,
                fontSize = 12,
                color = Color.Gray
            )

            // 1-height spacers separate the name, the bar and the percentage.
            SpacerView(height = 1)
            // Linear progress bar
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(10.dp)),
                color = primaryColor(),
                trackColor = darkGrayColor
            )
            SpacerView(height = 1)
            // The percentage is progress times 100 rounded to the nearest whole number, so 0.75
            // shows 75% and 1.5 shows 150%.
            RegularText(
                text = "${(progress * 100).roundToInt()}%",
                maxLines = 1,
                fontSize = 11,
                color = Color.Unspecified
            )

        }

    }
}

@Composable
fun MacroItem(macroModel: MacroHomeModel, homeViewModel: HomeViewModel) {
    // Same consumed-over-total ratio as the grid tile, with the same guard against a zero total.
    val progress =
        if (macroModel.totalValue > 0.0) (macroModel.consumeValue.toFloat() / macroModel.totalValue.toFloat()) else 0f

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 5.dp, vertical = 6.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Header row: icon and name on the left, with value and percentage pushed to the right
            // by SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name block is capped at 55% of the row width, so the label may wrap to two
                // lines while the value text keeps the rest.
                Row(
                    modifier = Modifier.fillMaxWidth(0.55f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is picked by macroEnum, and any value not listed falls back to
                    // ic_macro; every icon is tinted white at size 12 with an empty content
                    // description.
                    Image(
                        painter = painterResource(
                            when (macroModel.macroEnum) {
                                MacroEnum.ORG_BC -> R.drawable.ic_orgainic_bac

                                MacroEnum.ORG_OZ -> R.drawable.ic_orgainic_oz
                                MacroEnum.ORG_PURINE -> R.drawable.ic_orgainic_puridine
                                MacroEnum.ORG_CH_F_F -> R.drawable.ic_orgainic_chf_f
                                MacroEnum.ORG_STERO_ALC ->R.drawable.ic_orgainic_sterol
                                MacroEnum.ORG_STERO_KET -> R.drawable.ic_orgainic_stero_card
                                MacroEnum.ORG_MAGNESIUM -> R.drawable.ic_orgainic_magnesium
                                MacroEnum.ORG_POT -> R.drawable.ic_orgainic_po
                                MacroEnum.ORG_SOD -> R.drawable.ic_orgainic_sod
                                MacroEnum.ORG_U_FAT_AC -> R.drawable.ic_orgainic_B12
                                MacroEnum.ORG_S_FAT_AC -> R.drawable.ic_orgainic_saturated_fat
                                MacroEnum.ORG_RETINOL -> R.drawable.ic_orgainic_agnesiumretinol
                                MacroEnum.ORG_SUGARS -> R.drawable.ic_orgainic_barium
                                MacroEnum.ORG_WATER -> R.drawable.ic_orgainic_brine
                                MacroEnum.ORG_ST_FAT_AC -> R.drawable.ic_orgainic_st
                                else -> R.drawable.ic_macro
                            }
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(12.dp),
                        colorFilter = ColorFilter.tint(whiteColor)
                    )
                    HorizontalSpacerView(width = 2)
                    SemiBoldText(
                        text = macroModel.macroEnum.label(),
                        maxLines = 2,
                        fontSize = 12,
                        textAlign = TextAlign.Start
                    )

                }
                HorizontalSpacerView(width = 1)
                // One line holds the formatted value, the unit, a bullet and the rounded
                // percentage, e.g. a progress of 0.75 ends in • 75%.
                SemiBoldText(
                    text = "${HomeViewModel.formatMacroValue(macroModel)}${HomeViewModel.macroUnit(macroModel)} \u2022 ${(100 * progress).roundToInt()}%",
                    maxLines = 1,
                    fontSize = 11
                )
            }
            SpacerView(height = 2)
            // A thicker 10-height bar whose track is the primary color at 30% alpha, unlike the
            // dark gray track in the grid tile.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .clip(RoundedCornerShape(10.dp)),
                color = primaryColor(),
                trackColor = primaryColor().copy(alpha = 0.3f)
            )
        }

    }
}
