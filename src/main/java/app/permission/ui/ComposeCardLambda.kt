/*
 * Composes a modal sheet's body from values fixed at construction: invoke casts its untyped scope
 * and composer and runs one composable body on them. The shared SheetState decides whether the
 * scrim shows and is hidden in the given coroutine scope.
 */
@file:Suppress("UNCHECKED_CAST")

package app.permission.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import content.ComposableContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

/**
 * A modal bottom sheet's body in its full-size box: a scrim in [scrimColor] that hides the sheet
 * when tapped (then [onDismiss] runs), and the sheet's surface at the bottom, at most
 * [sheetMaxWidth] dp wide, with [dragHandle] above [content]; the end of a drag hands its
 * velocity to [settle].
 */
class ComposeCardLambda(
    val scrimColor: Long,
    val onDismiss: () -> Unit,
    val state: SheetState,
    val modifier: Modifier,
    val sheetMaxWidth: Float,
    val settle: (Any?) -> Unit,
    val shape: Shape,
    val containerColor: Long,
    val contentColor: Long,
    val tonalElevation: Float,
    val content: Function2<Composer, Int, Unit>,
    val scope: CoroutineScope,
    val dragHandle: ComposableContent
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(boxScope: Any?, composer: Any?, changed: Any?) {
        // The parameters are untyped to fit Function3, so another scope type fails here with a
        // ClassCastException; changed is not read.
        val box = boxScope as BoxWithConstraintsScope
        // Called below as a function of the composer and a changed value of 0.
        val body: @Composable () -> Unit = {
            if (state.targetValue != SheetValue.Hidden) {
                // pointerInput keyed on state restarts tap detection when the state object
                // changes; with a Hidden target no scrim is composed to catch taps.
                Canvas(Modifier.fillMaxSize().pointerInput(state) { detectTapGestures { hide() } }) {
                    // With no size given, the rectangle fills the whole canvas.
                    drawRect(Color(scrimColor.toULong()))
                }
            }
            Surface(
                with(box) {
                    // widthIn precedes fillMaxWidth, so filling stops at the cap: with
                    // sheetMaxWidth 640, a 900 dp box gives a 640 dp sheet, and a 500 dp box gives
                    // 500 dp.
                    modifier.widthIn(max = sheetMaxWidth.dp).fillMaxWidth().align(Alignment.BottomCenter)
                        .draggable(rememberDraggableState { }, Orientation.Vertical, onDragStopped = { settle(it) })
                },
                shape,
                Color(containerColor.toULong()),
                Color(contentColor.toULong()),
                tonalElevation.dp
            ) {
                Column(Modifier.fillMaxWidth()) {
                    dragHandle(currentComposer, 0)
                    content(currentComposer, 0)
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }

    /** Hides the sheet; [onDismiss] runs once it is no longer visible. */
    private fun hide() {
        // invokeOnCompletion runs its handler however the job ends, so it also runs when hide is
        // cancelled or fails.
        scope.launch { state.hide() }.invokeOnCompletion(FastingRepositoryHandler(state, onDismiss, 1))
    }
}
