@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size

/** Compose helper: the width and height of a packed Size. */
object Dimensions {
    @JvmStatic
    fun width(size: Long): Float = Size(size).width

    @JvmStatic
    fun height(size: Long): Float = Size(size).height
}

/** Compose helper: the x radius of a packed CornerRadius. */
object Radius {
    @JvmStatic
    fun x(radius: Long): Float = CornerRadius(radius).x
}
