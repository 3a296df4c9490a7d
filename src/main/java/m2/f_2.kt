@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package m2

import androidx.compose.ui.geometry.Size

/** Compose helper: a packed Size's parts under the short names that compiled code calls. */
object f_2 {
    /** Size.Unspecified, packed. */
    @JvmField
    val c: Long = Size.Unspecified.packedValue

    /** The height of the packed size. */
    @JvmStatic
    fun b(size: Long): Float = Size(size).height

    /** The width of the packed size. */
    @JvmStatic
    fun d(size: Long): Float = Size(size).width
}
