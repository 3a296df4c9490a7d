package app.ui.log

import kotlin.jvm.internal.Lambda

class SliderStateLambda(
    @JvmField val scrollState: ScrollState,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kind 2 is true when a is above zero; other kinds are true while a is below d.
     */
    fun canScroll(): Boolean =
        when (kind) {
            2 -> scrollState.a.i() > 0
            else -> scrollState.a.i() < scrollState.d.i()
        }

    /**
     * The inner when repeats kind, so kind 0 returns a and kind 1 returns d, both as Float.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> when (kind) {
                0 -> scrollState.a.i().toFloat()
                else -> scrollState.d.i().toFloat()
            }
            1 -> when (kind) {
                0 -> scrollState.a.i().toFloat()
                else -> scrollState.d.i().toFloat()
            }
            2 -> canScroll()
            else -> canScroll()
        }
}
