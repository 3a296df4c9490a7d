@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Size

/** Compose Size reads over the packed long that compiled Java code holds. */
object SizeOps {
    @JvmField
    val UNSPECIFIED: Long = Size.Unspecified.packedValue

    @JvmField
    val ZERO: Long = Size.Zero.packedValue

    @JvmStatic
    fun width(size: Long): Float = Size(size).width

    @JvmStatic
    fun height(size: Long): Float = Size(size).height

    @JvmStatic
    fun isEmpty(size: Long): Boolean = Size(size).isEmpty()
}
