/*
 * Builds a full-width Wear Chip for starting a fast: a left text column holds a title and an
 * optional grey secondary label, and a start icon trails at the end. Tapping anywhere on the chip
 * calls onClick. The FastingViewModel is only queried through isFasting(), to decide whether a
 * start hint appears beside the title.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.Chip
import androidx.wear.compose.material.ChipDefaults

import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.theme.darkGrayColor
import com.ralvotia.calory.presentation.theme.whiteColor
import com.ralvotia.calory.presentation.ui.fasting.viewmodel.FastingViewModel

/**
 * showActionButton switches the title between a semi-bold title paired with a start hint and a
 * bold title on its own. isEnabled only decides whether the trailing icon is drawn and is not
 * passed to the Chip.
 */
@Composable
fun StartFastingChipView(
    title: String,
    secondaryLabel: String,
    onClick: () -> Unit = {},
    viewModel: FastingViewModel,
    showActionButton: Boolean = false,
    backgroundColor: Color = darkGrayColor,
    isEnabled: Boolean = true
) {
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()

    // The 1dp vertical padding keeps stacked chips slightly apart while they still fill the full
    // width.
    Chip(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 1.dp),
        colors = ChipDefaults.chipColors(backgroundColor = backgroundColor),
        onClick = { onClick() },
        label = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The text column takes 85% of the row width. SpaceBetween then pushes the icon to
                // the far end of the remaining space.
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier =  Modifier
                        .fillMaxWidth(0.85f),
                    horizontalAlignment = Alignment.Start
                ) {
                    if (showActionButton){
                        Row(verticalAlignment = Alignment.Bottom, modifier = Modifier
                            .fillMaxWidth(), horizontalArrangement = Arrangement.Start){
                            // Title and hint each have weight 1, so while the hint is shown each
                            // gets half the row and the title is cut to one line. Once a fast is
                            // running, the hint is skipped and the title takes the full row.
                            SemiBoldText(
                                modifier = Modifier.weight(1F),
                                text = title,
                                fontSize = 14,
                                color = whiteColor,
                                maxLines = 1
                            )
                            // The start hint is shown only while no fast is running
                            if (! viewModel.isFasting())
                                RegularText(
                                    text = stringResource(id = R.string.start),
                                    fontSize = 11,
                                    modifier = Modifier.weight(1F),
                                    color = Color.Gray,
                                    maxLines = 1
                                )

                        }

                    } else {
                        BoldText(
                            text = title,
                            fontSize = 14,
                            modifier = Modifier.wrapContentWidth(),
                            color = whiteColor,
                            maxLines = 1,
                            textAlign = TextAlign.Left
                        )
                    }

                    // The spacer is placed whether or not a secondary label follows, so a
                    // title-only chip keeps the same gap under the title.
                    SpacerView(2)
                    if (secondaryLabel.isNotEmpty())
                        // An empty secondaryLabel drops the label entirely. A non-empty one may
                        // wrap onto two lines.
                        MediumText(
                            text = secondaryLabel,
                            fontSize = 11,
                            color = Color.Gray,
                            modifier = Modifier.fillMaxWidth(fraction = 1F),
                            maxLines = 2,
                            textAlign = TextAlign.Left
                        )
                }

                // The icon resource is fixed here, so callers can only show or hide it, never swap
                // it.
                if (isEnabled)
                CellIcon(
                    tint = Color.Gray,
                    resId = R.drawable.ic_start_fasting
                )
            }

        }
    )
}
