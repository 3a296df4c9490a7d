package numeric

import kotlin.math.roundToInt

/** Number steps of the home progress cells. */
object CoroutineLauncher {
    /** A percentage as the whole number that a progress indicator shows, rounded to the nearest. */
    @JvmStatic
    fun percentValue(percent: Double): Int = percent.roundToInt()
}
