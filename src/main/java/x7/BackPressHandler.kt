package x7

import androidx.compose.runtime.Composer

/** The back handler of a hand-driven screen (see [f_2.a]): bit 1 of [defaults] leaves it enabled. */
object BackPressHandler {
    @JvmStatic
    fun register(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        f_2.a(if (defaults and 1 != 0) true else enabled, onBack, composer, changed, defaults)
}
