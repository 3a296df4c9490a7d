package app.ui.log

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.gestures.PressGestureScope
import foodlog.collect.FoodLogStore
import foodlog.collect.LogEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A clickable node's press state as its press coroutines use it: the source that takes its
 * interactions ([logStore]) and the press that it shows now ([entry], null when none).
 */
open class LogStoreOwner(@JvmField val logStore: FoodLogStore) {
    @JvmField
    var entry: LogEntry? = null

    /** [logStore] under the name that compiled code reads. */
    val u0: FoodLogStore get() = logStore
}

typealias EntryHolder = LogStoreOwner

/** How long a press waits before it shows, when the press coroutine is asked to wait: the tap timeout. */
object DelayConstants {
    @JvmField
    val DELAY_MILLIS: Long = ViewConfiguration.getTapTimeout().toLong()
}

/** Waits for the press to end; true when it was released, false when it was cancelled. */
suspend fun PressGestureScope.awaitSuccess(): Boolean = tryAwaitRelease()

/** emit(interaction), under the name that compiled code calls. */
suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)

/** emit(interaction) on [continuation]: COROUTINE_SUSPENDED while it waits, else Unit. */
@Suppress("UNCHECKED_CAST")
@JvmName("emitOn")
fun MutableInteractionSource.a(interaction: Interaction, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { emit(interaction) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
