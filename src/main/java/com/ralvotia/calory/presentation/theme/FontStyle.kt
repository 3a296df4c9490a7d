/*
 * Four shared text styles, all with 0.3em letter spacing and a default PlatformTextStyle. They
 * differ in font family: caption uses the light font, title the bold, body the regular and label
 * the medium. Only titleStyle centres its text.
 */
package com.ralvotia.calory.presentation.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em

val captionStyle = TextStyle(
    fontFamily = fontFamily3,
    letterSpacing = 0.3.em,
    platformStyle = PlatformTextStyle()
)

val titleStyle = TextStyle(
    fontFamily = fontFamily2,
    letterSpacing = 0.3.em,
    textAlign = TextAlign.Center,
    platformStyle = PlatformTextStyle()
)

val bodyStyle = TextStyle(
    fontFamily = fontFamily4,
    letterSpacing = 0.3.em,
    platformStyle = PlatformTextStyle()
)

val labelStyle = TextStyle(
    fontFamily = fontFamily1,
    letterSpacing = 0.3.em,
    platformStyle = PlatformTextStyle()
)
