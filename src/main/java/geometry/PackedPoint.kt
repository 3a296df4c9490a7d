@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Offset

/**
 * Compose helper: Offset operations on the packed long that Java callers hold (Offset is a value
 * class, so its members are not callable from Java source).
 */
object PackedPoint {
    @JvmField val stability: Int = 0

    @JvmField val UNSPECIFIED: Long = Offset.Unspecified.packedValue

    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

    @JvmStatic fun getX(point: Long): Float = Offset(point).x

    @JvmStatic fun getY(point: Long): Float = Offset(point).y

    @JvmStatic fun asString(point: Long): String = Offset(point).toString()
}
