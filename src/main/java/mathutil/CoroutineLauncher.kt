package mathutil

import kotlin.math.roundToInt

/** Kotlin's roundToInt as compiled layout code calls it. */
object CoroutineLauncher {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
