/*
 * Single-argument lambda that serves four callbacks chosen by kind. Kind 0 places a swipeable
 * child. Kind 1 sets scale, alpha and pivot on a graphics layer. Kind 2 launches a sheet animation
 * toward a float it receives. Any other kind builds a ModifierResult for a swipe value. first,
 * second and third mean different things in each kind and are cast only inside the matching
 * branch.
 */
package app.permission.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

class ModifierLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val placementScope = p1 as Placeable.PlacementScope
                // While looking ahead, place at the target anchor instead of the current offset
                val offset: Float
                if ((first as MeasureScope).isLookingAhead) {
                    val node = second as SwipeLayoutNode
                    offset = node.state.draggableState.anchors()
                        .positionOf(node.state.draggableState.targetState.value as SwipeValue)
                } else {
                    offset = (second as SwipeLayoutNode).state.draggableState.offset()
                }
                // The float offset is rounded to the nearest pixel and applied on x only, with y
                // fixed at 0. For example, 12.6 places the child at x 13.
                with(placementScope) {
                    (third as Placeable).place(offset.roundToInt(), 0)
                }
                return Unit
            }
            1 -> {
                val layerScope = p1 as GraphicsLayerScope
                val scaleState = second as State<*>
                val menuMargin = MenuContent.margin
                val scale = (scaleState.value as Number).toFloat()
                // Both axes take the same value read from second. third supplies alpha and first
                // holds the TransformOrigin state, for example the one BoxContentLambda's pivot
                // kind fills.
                layerScope.scaleX = scale
                layerScope.scaleY = (scaleState.value as Number).toFloat()
                layerScope.alpha = ((third as State<*>).value as Number).toFloat()
                layerScope.transformOrigin = (first as MutableState<*>).value as TransformOrigin
                return Unit
            }
            2 -> {
                val dragX = (p1 as Number).toFloat()
                val scope = first as CoroutineScope
                val handler = second as SheetState
                @Suppress("UNCHECKED_CAST")
                val launchedJob = scope.launch(
                    block = AnimateFloatCoroutine(handler, dragX, null) as (suspend CoroutineScope.() -> Unit)
                )
                // invokeOnCompletion fires both on normal completion and on cancellation, handing
                // the sheet state and third's callback to a FastingRepositoryHandler of kind 1.
                launchedJob.invokeOnCompletion(FastingRepositoryHandler(handler, third as Function0<*>, 1))
                return Unit
            }
            else -> {
                val value = p1 as SwipeValue
                // Any kind above 2 expects p1 to be a SwipeValue and returns a new ModifierResult,
                // not Unit.
                return ModifierResult(value, first as Density, second as Function1<*, *>, third as Function1<*, *>)
            }
        }
    }
}
