/*
 * Wraps the Wear Compose Material Text in four text composables that differ mainly in their
 * default TextStyle (caption, title, label or body), with MediumText also taking a text
 * decoration. Each one turns its integer font size into sp through fontSizeSp, shows one line by
 * default and ends overflowing text with an ellipsis. ScreenHeaderText builds on MediumText with a
 * fixed size and color.
 */
package com.ralvotia.calory.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.wear.compose.material.Text
import com.ralvotia.calory.presentation.theme.bodyStyle
import com.ralvotia.calory.presentation.theme.captionStyle
import com.ralvotia.calory.presentation.theme.labelStyle
import com.ralvotia.calory.presentation.theme.titleStyle
import com.ralvotia.calory.presentation.theme.whiteColor

@Composable
fun RegularText(text: String, modifier: Modifier = Modifier, maxLines : Int = 1, minLines : Int = 2, style: TextStyle = captionStyle,
                 fontSize : Int = 18, color: Color = whiteColor , textAlign : TextAlign = TextAlign.Center) {
    // Because fontSize is always given and color is given unless the caller passes
    // Color.Unspecified, these values win over the size and color inside style. The style then
    // supplies only its other attributes, such as font family and weight.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSizeSp(fontSize),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}
@Composable
fun MediumText(text: String, modifier: Modifier = Modifier, maxLines : Int = 1,
                minLines : Int = 2, style: TextStyle = titleStyle, fontSize : Int = 18,
                color: Color = whiteColor , textAlign : TextAlign = TextAlign.Center, decoration : TextDecoration = TextDecoration.None) {

    // The decoration is the only setting here that the other wrappers lack, and it defaults to no
    // underline or strike-through.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSizeSp(fontSize),
        textDecoration = decoration,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}

@Composable
fun BoldText(text: String, modifier: Modifier = Modifier, maxLines : Int = 1, minLines : Int = 2, style: TextStyle = labelStyle,
              fontSize : Int = 18, color: Color = whiteColor , textAlign : TextAlign = TextAlign.Center) {

    // With the default maxLines of 1, a long label is cut to a single line ending in an ellipsis.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSizeSp(fontSize),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}
@Composable
fun SemiBoldText(text: String, modifier: Modifier = Modifier, maxLines : Int = 1, minLines : Int = 2, style: TextStyle = bodyStyle,
              fontSize : Int = 18, color: Color = whiteColor , textAlign : TextAlign = TextAlign.Center) {

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSizeSp(fontSize),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style
    )
}
@Composable
fun ScreenHeaderText(text: String){

    // A header renders at 15 sp in plain white on a single ellipsized line, so a title too long
    // for that line is shortened.
    MediumText(
        text = text,
        fontSize = 15,
        color = Color.White
    )



}

// Converts a plain integer size to an sp text unit.
@Composable
fun fontSizeSp(size: Int): TextUnit {
    // For example, the default 18 becomes 18.sp, which the system scales by the user's font size
    // setting.
    return size.sp
}
