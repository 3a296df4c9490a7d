/*
 * Three composable lambdas are kept as top-level values, so each is built once and shared by every
 * call site. Two are icon bodies for a BoxScope and one is a chip label for a RowScope. None of
 * them holds state. Callers pass them in as content slots.
 */
package com.ralvotia.calory.presentation.ui.addLog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.presentation.components.SemiBoldText
import com.ralvotia.calory.presentation.theme.whiteColor
import java.util.Locale

/**
 * A single shared lambda, since it is a top-level value. The tint draws the icon white whatever
 * its own colours.
 */
internal val minusIconContent: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_baseline_remove_24),
        contentDescription = "Minus Icon",
        modifier = Modifier.padding(3.dp),
        colorFilter = ColorFilter.tint(whiteColor)
    )
}

/**
 * This has the same shape as minusIconContent and differs only in its drawable and content
 * description, so both buttons draw at one padded size in white.
 */
internal val addIconContent: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_baseline_add_24),
        contentDescription = "Add Icon",
        modifier = Modifier.padding(3.dp),
        colorFilter = ColorFilter.tint(whiteColor)
    )
}

/**
 * The label fills the row's width. Uppercasing with Locale.ROOT keeps the result the same whatever
 * the device's language rules are.
 */
internal val chipTextContent: @Composable RowScope.() -> Unit = {
    SemiBoldText(
        modifier = Modifier.fillMaxWidth(1.0f),
        text = stringResource(id = 2131493008).uppercase(Locale.ROOT),
        fontSize = 13,
        color = whiteColor
    )
}
