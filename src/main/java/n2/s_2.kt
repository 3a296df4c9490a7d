package n2

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under the name that compiled code spells out, its colours handed on as the Long
 * that packs them: s_2(packed) is the Color, [b] its copy with another alpha, [c] and [d] black
 * and white.
 */
object s_2 {
    operator fun invoke(packed: Long): Color = Color(packed.toULong())

    /** The colour [color] with alpha [alpha]. */
    @JvmStatic
    fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField
    val c: Long = Color.Black.value.toLong()

    @JvmField
    val d: Long = Color.White.value.toLong()

    /** The int that compiled screens read from Color's class before they use a colour; nothing reads its value. */
    @JvmField
    val m: Int = 0

    /** Whether two packed colours are the same colour. */
    @JvmStatic
    fun c(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())

    /** The packed value of a boxed Color (as a State<Color> hands it out). */
    @JvmStatic
    fun a(color: Any?): Long = (color as Color).value.toLong()

    /** The Color that [packed] packs (its box). */
    @JvmStatic
    fun d(packed: Long): Color = Color(packed.toULong())
}
