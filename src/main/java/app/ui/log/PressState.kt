package app.ui.log

import android.view.ViewConfiguration
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.ui.compose.ResultSource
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
suspend fun ResultSource.awaitSuccess(): Boolean = tryAwaitRelease()

/** emit(interaction), under the name that compiled code calls. */
suspend fun MutableInteractionSource.a(interaction: Interaction) = emit(interaction)

/** emit(interaction) on [continuation]: COROUTINE_SUSPENDED while it waits, else Unit. */
@Suppress("UNCHECKED_CAST")
@JvmName("emitOn")
fun MutableInteractionSource.a(interaction: Interaction, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { emit(interaction) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
