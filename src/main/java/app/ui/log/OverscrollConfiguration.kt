/*
 * Immutable pair of a glow color and a zero padding on every side, with value equality, hashing
 * and a text form built from those two fields.
 */
package app.ui.log

import androidx.compose.foundation.layout.PaddingValues
import app.ui.layout.PaddingValuesImpl

class OverscrollConfiguration {
    val glowColor: Long = androidx.compose.ui.graphics.a_2.c(4284900966L)

    val drawPadding: PaddingValues = PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Exact class match, so null and subclasses compare unequal.
        if (OverscrollConfiguration::class.java != other?.javaClass) {
            return false
        }
        other as OverscrollConfiguration
        if (glowColor != other.glowColor) {
            return false
        }
        if (drawPadding != other.drawPadding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combined as 31 times the color hash plus the padding hash.
        val hash = glowColor.hashCode() * 31
        return drawPadding.hashCode() + hash
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        // Appends the color text followed by the given separator
        com.google.android.gms.internal.ads.a_2.l(glowColor, builder, ", drawPadding=")
        // Result reads OverscrollConfiguration(glowColor=..., drawPadding=...).
        return builder.append(drawPadding).append(')').toString()
    }
}
