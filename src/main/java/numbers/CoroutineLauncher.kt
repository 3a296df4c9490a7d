package numbers

import kotlin.math.roundToInt

object CoroutineLauncher {
    /** The nearest whole number (kotlin's roundToInt). */
    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()
}
