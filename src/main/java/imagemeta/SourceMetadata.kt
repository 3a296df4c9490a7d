package imagemeta

import kotlin.math.roundToInt

object SourceMetadata {
    /** A density ratio rounded to the whole number that BitmapFactory takes. */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
