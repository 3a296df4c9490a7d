@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package an

/** Compose geometry's Size(width, height) as compiled code calls it: the packed value of the size. */
object SizeKt {
    @JvmStatic
    fun Size(width: Float, height: Float): Long = androidx.compose.ui.geometry.Size(width, height).packedValue
}
