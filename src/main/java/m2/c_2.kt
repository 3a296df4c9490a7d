@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m2

import androidx.compose.ui.geometry.Offset

/** Compose helper: a packed Offset's parts under the short names that compiled code calls. */
object c_2 {
    /** The x of the packed offset. */
    @JvmStatic
    fun d(offset: Long): Float = Offset(offset).x

    /** The y of the packed offset. */
    @JvmStatic
    fun e(offset: Long): Float = Offset(offset).y
}
