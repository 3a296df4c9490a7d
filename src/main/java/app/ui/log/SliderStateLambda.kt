package app.ui.log

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Lambda

class SliderStateLambda(
    @JvmField val scrollState: ScrollState,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kind 2 is true when value is above zero; other kinds are true while value is below maxValue.
     */
    fun canScroll(): Boolean =
        when (kind) {
            2 -> scrollState.value > 0
            else -> scrollState.value < scrollState.maxValue
        }

    /**
     * The inner when repeats kind, so kind 0 returns value and kind 1 returns maxValue, both as Float.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> when (kind) {
                0 -> scrollState.value.toFloat()
                else -> scrollState.maxValue.toFloat()
            }
            1 -> when (kind) {
                0 -> scrollState.value.toFloat()
                else -> scrollState.maxValue.toFloat()
            }
            2 -> canScroll()
            else -> canScroll()
        }
}
