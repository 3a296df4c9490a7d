package helpers

import java.math.BigDecimal
import java.math.RoundingMode

/** The profile screen's unit conversions. */
object ConversionUtils {
    /** value rounded half up to the given number of decimals. */
    @JvmStatic
    fun roundTo(decimals: Int, value: Float): Float =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()

    /** A height given in feet and inches, in whole centimetres (as text). */
    @JvmStatic
    fun feetInchesToCm(feet: String, inches: String): String {
        val totalInches = (feet.toDoubleOrNull() ?: 0.0) * 12.0 + (inches.toDoubleOrNull() ?: 0.0)
        return Math.round(totalInches * 2.54).toString()
    }
}
