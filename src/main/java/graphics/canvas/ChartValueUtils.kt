package graphics.canvas

import androidx.compose.ui.graphics.Color

/**
 * A Compose colour held as its packed value, for Java code, which cannot reach the members of
 * the [Color] value class; the statics compare, print and change packed colour values.
 */
class ChartValueUtils(@JvmField val value: Long) {
    override fun equals(other: Any?): Boolean = other is ChartValueUtils && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = colorToString(value)

    companion object {
        /** The stability flags the Compose compiler reads; a packed colour never changes. */
        @JvmField val stability = 0
        @JvmField val hashSeed = 0
        @JvmField val defaultIndex = 0
        @JvmField val defaultMarker = 0

        @JvmField val RED = Color.Red.packed()
        @JvmField val MAGENTA = Color.Magenta.packed()
        @JvmField val BLUE = Color.Blue.packed()
        @JvmField val CYAN = Color.Cyan.packed()
        @JvmField val GREEN = Color.Green.packed()
        @JvmField val YELLOW = Color.Yellow.packed()
        @JvmField val transparent = Color.Transparent.packed()

        private fun Color.packed(): Long = value.toLong()

        private fun color(packed: Long) = Color(packed.toULong())

        @JvmStatic fun sameColor(a: Long, b: Long): Boolean = color(a) == color(b)

        @JvmStatic fun valuesEqual(a: Long, b: Long): Boolean = color(a) == color(b)

        @JvmStatic fun colorToString(packed: Long): String = color(packed).toString()

        @JvmStatic fun format(packed: Long): String = color(packed).toString()

        @JvmStatic fun copyWithAlpha(packed: Long, alpha: Float): Long = color(packed).copy(alpha = alpha).packed()
    }
}
