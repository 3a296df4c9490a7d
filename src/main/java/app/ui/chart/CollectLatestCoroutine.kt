package app.ui.chart

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

suspend fun CollectLatestCoroutine(
    pointerScope: x2.m0_2,
    onStart: (x2.t_2) -> Unit,
    collectScope: CoroutineScope,
    onMove: (x2.t_2) -> Unit,
    onEnd: (x2.t_2) -> Unit,
    timeoutMs: Long
) {
    var pointerInputChange = e1.p3_2.c(pointerScope, 3)
    onStart(pointerInputChange)
    val pointerId = Ref.LongRef()
    // Follows one pointer id; if it is absent from an event, the change from fm.r_2.F0 is used and
    // its id followed.
    pointerId.element = pointerInputChange.a
    val canProcess = Ref.BooleanRef()
    // Moves are only reported once the delay has elapsed.
    s0.e_2.u(
        collectScope,
        null,
        null,
        { DelayedFlagCoroutine(timeoutMs, canProcess) },
        3
    )
    var next = pointerScope.b(x2.k_2.Main)
    // The loop ends once no change in the event has d set; onEnd receives the last change
    // followed.
    while (next.a.any { pointerInputChange3: x2.t_2 -> pointerInputChange3.d }) {
        pointerInputChange =
            next.a.firstOrNull { pointerInputChange4: x2.t_2 ->
                pointerInputChange4.a == pointerId.element
            } ?: fm.r_2.F0(next.a)
        pointerId.element = pointerInputChange.a
        if (canProcess.element) {
            onMove(pointerInputChange)
        }
        next = pointerScope.b(x2.k_2.Main)
    }
    onEnd(pointerInputChange)
}
