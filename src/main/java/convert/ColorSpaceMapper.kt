package convert

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/**
 * Turns an animation vector (alpha, L, a, b in Oklab) back into a colour of [colorSpace], as
 * Compose's colour converter does; [kind] is the compiled lambda's selector.
 */
class ColorSpaceMapper(private val colorSpace: ColorSpace, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(vector: Any?): Any? {
        val v = vector as AnimationVector4D
        val l = v.v2.coerceIn(0f, 1f)
        val a = v.v3.coerceIn(-0.5f, 0.5f)
        val b = v.v4.coerceIn(-0.5f, 0.5f)
        val alpha = v.v1.coerceIn(0f, 1f)
        return Color(l, a, b, alpha, ColorSpaces.Oklab).convert(colorSpace)
    }
}
