package app.ui.color

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** The brush of a stage icon's ring border: all in [color] (packed). */
fun OffsetLambda(color: Long): Brush = SolidColor(Color(color.toULong()))
