package shape

import androidx.compose.foundation.shape.RoundedCornerShape

/** Rounded shapes: corners of a size in dp, or of a percent of the shorter side. */
object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    private val Float.dp get() = androidx.compose.ui.unit.Dp(this)
}
