/*
 * Turns a captured float into a result picked by kind: the float itself, a horizontal pixel
 * offset, or a value written onto a graphics layer scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.layout

import androidx.compose.ui.unit.IntOffset as Offset2
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.android.gms.internal.ads.a_2
import graphics.GraphicsLayerHolder
import util.CoroutineUtils

/**
 * Lambda holding a float [value] whose behaviour is selected by [kind].
 */
class GraphicsLayerLambda(
    val value: Float,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> {
            a_2.n(obj)
            throw NullPointerException()
        }
        // Returns the captured value unchanged, exactly as the else branch does for unlisted
        // kinds.
        5 -> value
        6 -> {
            // Horizontal offset of value pixels, vertical offset 0
            val bitmapSize = CoroutineUtils.packInts(value.toInt(), 0)
            Offset2(bitmapSize)
        }
        7 -> {
            // The argument must be a GraphicsLayerScope that is also a GraphicsLayerHolder, or one
            // of the casts throws ClassCastException.
            val layerScope = obj as GraphicsLayerScope
            (layerScope as GraphicsLayerHolder).setLayerValue(value)
            Unit
        }
        else -> value
    }
}
