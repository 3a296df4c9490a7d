package app.motion2

import androidx.compose.ui.unit.DpSize

/** The width and height of a DpSize, in dp. */
object DpSizes {
    @JvmStatic
    fun width(size: DpSize): Float = size.width.value

    @JvmStatic
    fun height(size: DpSize): Float = size.height.value
}
