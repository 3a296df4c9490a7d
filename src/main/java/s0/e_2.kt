package s0

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

/** kotlinx.coroutines' launch under the short name that compiled callers use. */
object e_2 {
    /** scope.launch(context, start, block); bit 1 of [defaults] takes the default context, bit 2 the default start. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block as Function2<CoroutineScope, Continuation<Unit>, Any?>, defaults)

    /** The same launch for a suspend block that compiled code builds as a class (bits of [defaults] as above). */
    @JvmStatic
    @JvmName("uSuspend")
    fun u(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block
        )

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

    /** [value] as "0x" and its hex digits ([zn.hexString]). */
    @JvmStatic
    fun n(value: Int): String = zn.hexString(value)

    /** One zip central-directory entry read from [source] ([zn.readCentralDirectoryEntry]). */
    @JvmStatic
    fun C(source: okio.BufferedSource): zn.f_2 = zn.readCentralDirectoryEntry(source)

    /** A zip archive's entries by path, with their directories ([zn.buildIndex]). */
    @JvmStatic
    fun h(entries: List<zn.f_2>): Map<okio.Path, zn.f_2> = zn.buildIndex(entries)
}
