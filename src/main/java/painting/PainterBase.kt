package painting

import androidx.compose.ui.unit.LayoutDirection
import drawing.DrawArea
import graphics.canvas.FilterWrapper

/**
 * Something that paints into a [DrawArea] at its intrinsic size (a packed Compose Size): it is handed the alpha,
 * colour filter and layout direction to draw with, then draws.
 */
abstract class PainterBase {
    /** Takes the alpha; true when the painter applies it itself. */
    abstract fun applyAlpha(alpha: Float): Boolean

    /** Takes the colour filter; true when the painter applies it itself. */
    abstract fun applyColorFilter(filterWrapper: FilterWrapper?): Boolean

    abstract fun applyLayoutDirection(layoutDirection: LayoutDirection)

    abstract fun getIntrinsicSize(): Long

    abstract fun onDraw(drawArea: DrawArea)

    /** Draws into [drawArea] with the given alpha, colour filter and layout direction. */
    fun draw(drawArea: DrawArea, alpha: Float, filterWrapper: FilterWrapper?, layoutDirection: LayoutDirection) {
        applyAlpha(alpha)
        applyColorFilter(filterWrapper)
        applyLayoutDirection(layoutDirection)
        onDraw(drawArea)
    }
}
