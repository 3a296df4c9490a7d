@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package f2

import java.util.concurrent.atomic.AtomicReference

/** The Compose runtime's StateObjectImpl under the name that compiled code spells out in full. */
typealias h0_2 = androidx.compose.runtime.snapshots.StateObjectImpl

/**
 * The snapshot state observer as ScreenContentLambda kind 9 (its apply observer) reads it: its change
 * executor ([a]), pending changes ([b]) and drainChanges ([a] of the observer). The served runtime
 * (1.7.5) keeps these private to SnapshotStateObserver, so nothing is one and nothing creates that kind.
 */
abstract class a0_2 private constructor() {
    abstract val a: Function1<Function0<Unit>, Unit>
    abstract val b: AtomicReference<Any?>

    companion object {
        @JvmStatic
        fun a(observer: a0_2): Boolean = throw IllegalStateException("SnapshotStateObserver's changes are private to the runtime")
    }
}
