@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m2

import androidx.compose.ui.geometry.Offset

/** Compose helper: a packed Offset's parts, Zero and boxed form under the short names that compiled code calls. */
object c_2 {
    /** The packed Offset.Zero. */
    @JvmField
    val b: Long = Offset.Zero.packedValue

    /** The Offset of a packed value (its boxed form). */
    operator fun invoke(packed: Long): Offset = Offset(packed)

    /** The x of the packed offset. */
    @JvmStatic
    fun d(offset: Long): Float = Offset(offset).x

    /** The y of the packed offset. */
    @JvmStatic
    fun e(offset: Long): Float = Offset(offset).y
}
