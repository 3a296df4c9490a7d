package com.ralvotia.calory.presentation.components.fasting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.components.BoldText
import com.ralvotia.calory.presentation.components.ChipRoundedBox
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.theme.darkGrayColor
import com.ralvotia.calory.presentation.theme.primaryColor

/**
 * The home page's invitation to fast while no fast runs: the text over a start button, with
 * start_time dp of space above and end_time dp below. A click runs onClick.
 */
@Composable
fun FastingStartView(start_text: String, start_time: Int, end_time: Int, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = start_time.dp, bottom = end_time.dp, start = 8.dp, end = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ChipRoundedBox(onClick = onClick, color = darkGrayColor) {
            SemiBoldText(text = start_text, fontSize = 13, maxLines = 2)
            BoldText(text = stringResource(R.string.start_fast_caps), fontSize = 13, color = primaryColor())
        }
    }
}
