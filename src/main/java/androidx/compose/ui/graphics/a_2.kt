@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.graphics

/** Packs an ARGB colour int into the Long that a Compose Color holds. */
object a_2 {
    @JvmStatic
    fun b(color: Int): Long = Color(color).value.toLong()

    /** Packs an ARGB colour given as a Long (0xAARRGGBB). */
    @JvmStatic
    fun c(color: Long): Long = Color(color).value.toLong()

    /** The text of the packed colour, as Color's toString gives it. */
    @JvmStatic
    fun colorText(packed: Long): String = Color(packed.toULong()).toString()

    /** A new empty Path. */
    @JvmStatic
    fun g(): Path = Path()

    /** The packed value of TransformOrigin(pivotFractionX, pivotFractionY). */
    @JvmStatic
    fun h(pivotFractionX: Float, pivotFractionY: Float): Long = TransformOrigin(pivotFractionX, pivotFractionY).packedValue

    /** The ARGB colour int of a packed colour. */
    @JvmStatic
    fun s(packed: Long): Int = Color(packed.toULong()).toArgb()
}
