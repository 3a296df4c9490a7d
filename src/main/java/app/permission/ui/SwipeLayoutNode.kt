package app.permission.ui

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.unit.Density
import androidx.compose.material3.SheetState

/** Material 3's swipe-to-dismiss values, under the name that the swipe box's steps use. */
typealias SwipeValue = SwipeToDismissBoxValue

/** A swipe box's state: the anchored drag that moves its content (as Material's swipe-to-dismiss state). */
class SwipeBoxState(val draggableState: AppHolder)

/** The swipe box's layout node (as Material's internal anchors node): the state that places its content. */
class SwipeLayoutNode(var state: SwipeBoxState)

/**
 * A swipe-to-dismiss state restored at [value] (the state saver's restore step): [confirmValueChange]
 * may refuse a value, [positionalThreshold] gives the distance that a swipe must pass.
 */
@Suppress("UNCHECKED_CAST")
fun ModifierResult(
    value: SwipeValue,
    density: Density,
    confirmValueChange: Function1<*, *>,
    positionalThreshold: Function1<*, *>
): SwipeToDismissBoxState = SwipeToDismissBoxState(
    value,
    density,
    confirmValueChange as (SwipeToDismissBoxValue) -> Boolean,
    positionalThreshold as (Float) -> Float
)

/**
 * Runs when a sheet's hide or settle job ends (kind 1): [onDismissRequest] runs if the sheet is
 * no longer visible, whether the job finished or was cancelled.
 */
class FastingRepositoryHandler(
    private val sheet: SheetState,
    private val onDismissRequest: Function0<*>,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheet.isVisible) onDismissRequest()
    }
}
