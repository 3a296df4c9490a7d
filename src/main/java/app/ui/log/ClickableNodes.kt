package app.ui.log

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.PressGestureScope
import foodlog.collect.FoodLogStore
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import m2.a

/**
 * A clickable node's gesture handling as its gesture coroutines call it: [onPointerEvent] detects
 * its gestures on a pointer-input scope; [handlePress] shows a press on [logStore] while the pointer
 * stays down, after the tap timeout when [delayPress] says so.
 */
abstract class BodyMetricsFragment(
    logStore: FoodLogStore,
    @JvmField var enabled: Boolean,
    @JvmField var onClick: () -> Unit,
    @JvmField val delayPress: () -> Boolean,
) : LogStoreOwner(logStore) {
    suspend fun handlePress(scope: PressGestureScope, offset: Long) = coroutineScope {
        RetryCollectCoroutine(scope, offset, logStore, this@BodyMetricsFragment, delayPress).run(this)
    }

    abstract suspend fun onPointerEvent(scope: PointerInputScope)
}

/** A plain clickable: a press shows, a tap clicks. */
class PrimaryBodyMetricsFragment(
    logStore: FoodLogStore,
    enabled: Boolean,
    onClick: () -> Unit,
    delayPress: () -> Boolean,
) : BodyMetricsFragment(logStore, enabled, onClick, delayPress) {
    override suspend fun onPointerEvent(scope: PointerInputScope) = scope.detectTapGestures(
        onPress = { FlingCoroutine(this@PrimaryBodyMetricsFragment, 0).collectFling(this, it.a) },
        onTap = { if (enabled) onClick() },
    )
}

/** A clickable that also takes long and double clicks (each only while set and enabled). */
class SecondaryBodyMetricsFragment(
    logStore: FoodLogStore,
    enabled: Boolean,
    onClick: () -> Unit,
    delayPress: () -> Boolean,
    @JvmField var onLongClick: (() -> Unit)?,
    @JvmField var onDoubleClick: (() -> Unit)?,
) : BodyMetricsFragment(logStore, enabled, onClick, delayPress) {
    override suspend fun onPointerEvent(scope: PointerInputScope) = scope.detectTapGestures(
        onDoubleTap = if (enabled && onDoubleClick != null) CallbackDispatcher(this, 0) else null,
        onLongPress = if (enabled && onLongClick != null) CallbackDispatcher(this, 1) else null,
        onPress = { FlingCoroutine(this@SecondaryBodyMetricsFragment, 1).collectFling(this, it.a) },
        onTap = CallbackDispatcher(this, 2),
    )
}

typealias ClickHandlerNode = SecondaryBodyMetricsFragment

/** A node whose drag session runs under [dragState]: a session starts by locking it. */
class DragNode {
    @JvmField
    val dragState: Mutex = Mutex()
}
