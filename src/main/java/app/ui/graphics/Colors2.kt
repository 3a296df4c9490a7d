package app.ui.graphics

import androidx.compose.ui.graphics.Color

/** Compose colours as the packed Long values that compiled callers hand on. */
object Colors2 {
    @JvmField
    val white: Long = Color.White.value.toLong()
}
