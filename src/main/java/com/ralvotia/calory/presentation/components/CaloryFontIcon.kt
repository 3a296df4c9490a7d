/*
 * Renders single-glyph icons as Text: the icon string is drawn in one of two icon fonts and
 * painted with a linear-gradient brush instead of a text colour. Both composables build their
 * style the same way from captionStyle. The integer size goes through fontSizeSp, and the integer
 * padding becomes dp on every side.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.ColorUtils
import androidx.wear.compose.material.Text

import com.ralvotia.calory.presentation.theme.blackColor
import com.ralvotia.calory.presentation.theme.blendWithWhite
import com.ralvotia.calory.presentation.theme.captionStyle
import com.ralvotia.calory.presentation.theme.fontFamily5
import com.ralvotia.calory.presentation.theme.fontFamily6

/**
 * Draws icon as a glyph in fontFamily5. The gradient runs from blendWithWhite(color) to color
 * mixed 10% toward blackColor. When isGradient is false, the same colour is listed twice because
 * the brush needs a list of at least two colours.
 */
@Composable
fun CaloryIcon(icon: String, size: Int, color: Color, isGradient: Boolean = false,
               padding: Int = 3
){
    // Brush.linearGradient without offsets spans the text bounds diagonally from top-left to
    // bottom-right, so with isGradient the lighter white blend starts at the top-left corner.
    Text(
        text = icon,
        modifier = Modifier.padding(padding.dp),
        style = captionStyle.copy(
            fontFamily = fontFamily5,
            fontSize = fontSizeSp(size),
            brush = Brush.linearGradient(if(isGradient) listOf(Color(blendWithWhite(color)), Color(ColorUtils.blendARGB(
                color.toArgb(), blackColor.toArgb(), 0.10f)))
                else listOf(color, color)),
            letterSpacing = 0.3.sp,
        )
    )
}

/**
 * Matches CaloryIcon except that the glyph is looked up in fontFamily6, so the same icon string
 * can draw a different glyph. Any change to the gradient or spacing rules has to be repeated in
 * both functions.
 */
@Composable
fun PlateIcon(icon: String, size: Int, color: Color, isGradient: Boolean = false,
               padding: Int = 3
){
    Text(
        text = icon,
        modifier = Modifier
            .padding(padding.dp),
        style = captionStyle.copy(
            fontFamily = fontFamily6,
            fontSize = fontSizeSp(size),
            brush = Brush.linearGradient(if(isGradient) listOf(Color(blendWithWhite(color)), Color(ColorUtils.blendARGB(
                color.toArgb(), blackColor.toArgb(), 0.10f)))
                else listOf(color, color)),
            letterSpacing = 0.3.sp,
        )
    )
}
