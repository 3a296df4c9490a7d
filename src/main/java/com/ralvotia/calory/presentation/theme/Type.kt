/*
 * Six font families, each wrapping one bundled font resource. fontFamily1 to fontFamily4 feed the
 * text styles in FontStyle.kt, while fontFamily5 and fontFamily6 use the circle fonts.
 */
package com.ralvotia.calory.presentation.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.ralvotia.calory.R

val fontFamily1 = FontFamily(Font(R.font.common_medium_weight))

val fontFamily2 = FontFamily(Font(R.font.common_bold_weight))

val fontFamily3 = FontFamily(Font(R.font.common_light_weight))

val fontFamily4 = FontFamily(Font(R.font.common_weight))

val fontFamily5 = FontFamily(Font(R.font.circle_bold_weight))

val fontFamily6 = FontFamily(Font(R.font.circle_common_weight))
