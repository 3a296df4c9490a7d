@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.Size

/** A Compose Size as the packed long that it is stored as (Size is a value class). */
class PackedSize(@JvmField val packedValue: Long) {
    companion object {
        @JvmField
        val UNSPECIFIED: Long = Size.Unspecified.packedValue

        /** Whether the size has no area. */
        @JvmStatic
        fun isEmpty(packedValue: Long): Boolean = Size(packedValue).isEmpty()

        @JvmStatic
        fun toSize(packedValue: Long): Size = Size(packedValue)

        @JvmStatic
        fun width(packedValue: Long): Float = Size(packedValue).width

        @JvmStatic
        fun height(packedValue: Long): Float = Size(packedValue).height
    }
}
