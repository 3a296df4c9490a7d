package n1

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A tap's pointer handling (a composed clickable's pointer step): a press is told to [interactionSource] (and kept
 * in [pressed]) until it is released or cancelled, and a tap calls [onTap]'s current (Offset) -> Unit with its
 * position. Press interactions are sent from [scope]. The step runs as a suspend PointerInputScope block.
 */
class x1_2(
    private val scope: CoroutineScope,
    private val pressed: MutableState<Any?>,
    private val interactionSource: MutableInteractionSource,
    private val onTap: State<Function1<*, *>>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<PointerInputScope, Continuation<Unit>, Any?> {
    override fun invoke(input: PointerInputScope, completion: Continuation<Unit>): Any? =
        (suspend { handle(input) }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun handle(input: PointerInputScope) = input.detectTapGestures(
        onPress = { offset ->
            val press = PressInteraction.Press(offset)
            pressed.value?.let { old -> scope.launch { interactionSource.emit(PressInteraction.Cancel(old as PressInteraction.Press)) } }
            pressed.value = press
            scope.launch { interactionSource.emit(press) }
            val released = tryAwaitRelease()
            scope.launch { interactionSource.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)) }
            pressed.value = null
        },
        onTap = { offset ->
            @Suppress("UNCHECKED_CAST")
            (onTap.value as (Offset) -> Unit)(offset)
        }
    )
}
