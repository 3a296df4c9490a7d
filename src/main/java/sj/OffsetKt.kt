@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sj

/** Compose geometry's Offset(x, y) as compiled code calls it: the packed value of the offset. */
object OffsetKt {
    @JvmStatic
    fun Offset(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue
}
