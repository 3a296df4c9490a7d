package s0

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt

/** kotlinx.coroutines' launch under the short name that compiled callers use. */
object e_2 {
    /** scope.launch(context, start, block); bit 1 of [defaults] takes the default context, bit 2 the default start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, defaults)

    /** The Facebook SDK's initialisation check: throws unless its settings are initialised (k_2.m). */
    @JvmStatic
    fun J() {
        check(com.facebook.k_2.m) { "The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first." }
    }

    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun H(value: Float): Int = value.roundToInt()

    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun G(value: Double): Int = value.roundToInt()
}
