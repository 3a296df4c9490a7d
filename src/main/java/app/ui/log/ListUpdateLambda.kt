/*
 * Runs one of five list and scroll actions, chosen by `kind`, and the meaning of `target`, `index`
 * and `state` changes with the branch. Kind 0 places a child shifted by its clamped scroll value.
 * Kind 1 runs one nested-scroll step: the parent pre-scrolls, the scroller consumes, the parent
 * post-scrolls, and the total consumed is returned as an Offset. Kind 2 prunes a recompose scope's
 * tracked reads whose token differs from `index`. Kind 3 rebinds the serving and meal-type
 * adapters with their selections. Any other kind saves a preference and selects exactly one item.
 * Every branch except kind 1 returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.log

import androidx.compose.ui.geometry.Offset as Position
import androidx.collection.ObjectIntMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.Composition
import com.ralvotia.calory.activity.food.FoodDetailActivity
import gestures.ScrollingLogic
import kotlin.jvm.internal.Ref
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.runtime.RecomposeScopeImpl
import fasting.BodyStatusDataModel as SelectableItem
import androidx.compose.ui.hapticfeedback.HapticFeedback as PreferenceValue
import utils.PreferenceHelper
import app.fasting.copy

class ListUpdateLambda(
    val target: Any,
    val index: Int,
    val state: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Reorders the arguments into the primary constructor's order without changing them.
     */
    constructor(target: Any, state: Any, index: Int, kind: Int) : this(target, index, state, kind)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val placementScope = p1 as PlacementScope
                val host = target as ScrollLayoutNode
                val scrollValue = host.scrollState.valueState.intValue()
                // The scroll value is clamped to the range 0 to `index`, so `index` acts as the
                // maximum scroll. For example, with a maximum of 300 and a value of 350: the
                // offset is -300, or 0 when reversed. When reversed with a value of 0, the offset
                // is -300.
                val visibleIndex = scrollValue.coerceIn(0, index)
                val offset = if (host.isReversed) visibleIndex - index else -visibleIndex
                // A vertical node moves the child only along y, and a horizontal node only along
                // x.
                val startOffset = if (host.isVertical) 0 else offset
                val endOffset = if (host.isVertical) offset else 0
                placementScope.placeRelativeWithLayer(state as Placeable, startOffset, endOffset)
                Unit
            }

            1 -> {
                val available = (p1 as Position).packedValue
                val reference = target as ScrollingLogic
                val traveledDelta = index
                val devices = reference.nestedScrollDispatcher.parent()
                // The parent gets the first share of the delta. With no parent, nothing is
                // consumed at this stage.
                val positionDelta = if (devices != null) {
                    devices.onPreScroll(traveledDelta, available)
                } else {
                    Position.ZERO
                }
                val initialPointer = Position.minus(available, positionDelta)
                val requestedOrientation = if (reference.orientation == Orientation.Horizontal) {
                    Position.copy(initialPointer, 1)
                } else {
                    Position.copy(initialPointer, 2)
                }
                // In reversed mode the delta is negated before scrolling. The consumed amount is
                // negated back afterwards, so the parent always sees values in the original
                // direction.
                val scrollDirection = if (reference.reverseDirection) {
                    Position.times(requestedOrientation, -1.0f)
                } else {
                    requestedOrientation
                }
                // scrollBy takes a single float along the scroll axis. Its return value, the
                // amount actually scrolled, is turned back into an Offset.
                val pointerDelta = if (reference.orientation == Orientation.Horizontal) {
                    Position.x(scrollDirection)
                } else {
                    Position.y(scrollDirection)
                }
                val lockedDelta = reference.toOffset((state as ScrollScope).scrollBy(pointerDelta))
                val correctedDelta = if (reference.reverseDirection) {
                    Position.times(lockedDelta, -1.0f)
                } else {
                    lockedDelta
                }
                // Whatever is left after the scroller's own consumption is offered to the parent's
                // post-scroll.
                val resolvedPointer = Position.minus(initialPointer, correctedDelta)
                val scrollDevice = reference.nestedScrollDispatcher
                val consumedScroll = index
                val devicesConsumed = scrollDevice.parent()
                val finalConsumed = if (devicesConsumed != null) {
                    devicesConsumed.onPostScroll(consumedScroll, correctedDelta, resolvedPointer)
                } else {
                    Position.ZERO
                }
                // Returns the sum of all three consumptions. For example, with 100 available: the
                // parent takes 20 before, the scroller 50 and the parent 10 after, so 80 is
                // reported as consumed.
                val residual = Position.plus(Position.plus(positionDelta, correctedDelta), finalConsumed)
                Position(residual)
            }

            2 -> {
                val updateContext = p1 as Composition
                val tab = target as RecomposeScopeImpl
                // Pruning happens only when the scope's current token equals `index`, `state` is
                // the scope's own tracked map, and the composition is a CompositionImpl. In every
                // other case this branch does nothing.
                if (tab.currentToken == index) {
                    val registeredState = state as androidx.collection.MutableObjectIntMap<Any>
                    if (registeredState == tab.trackedInstances) {
                        if (updateContext is CompositionImpl) {
                            // Walk the map's control bytes and drop every entry recorded with another token
                            val metadata = registeredState.metadata
                            // Each metadata long packs eight one-byte slot markers, and a byte
                            // below 128 marks an occupied slot. The mask test skips groups that
                            // have no occupied slot.
                            val groupLimit = metadata.size - 2
                            if (groupLimit >= 0) {
                                var bitIndex = 0
                                while (true) {
                                    var currentLong = metadata[bitIndex]
                                    if ((currentLong.inv() shl 7 and currentLong and -9187201950435737472L) != -9187201950435737472L) {
                                        // Every group before the last scans 8 slots. The last
                                        // group scans 7, and the break below ends the walk after
                                        // it.
                                        val parts = 8 - ((bitIndex - groupLimit).inv() ushr 31)
                                        for (segment in 0 until parts) {
                                            if ((currentLong and 255L) < 128L) {
                                                // Each group covers eight slots. For example,
                                                // segment 3 of group 2 is slot 19.
                                                val slotIndex = (bitIndex shl 3) + segment
                                                val itemKey = registeredState.keys[slotIndex]
                                                // An entry whose recorded token differs from `index`
                                                // was not read in the current pass. Its observation
                                                // is removed.
                                                val hasIndexMismatch = registeredState.values[slotIndex] != index
                                                if (hasIndexMismatch) {
                                                    updateContext.observations.remove(itemKey, tab)
                                                    val trackedItem = itemKey as? DerivedState<*>
                                                    if (trackedItem != null) {
                                                        // A derived state is dropped from the composition's
                                                        // derived states only once no scope observes it any
                                                        // longer.
                                                        if (!updateContext.observations.map.contains(trackedItem)) {
                                                            updateContext.derivedStates.removeScope(trackedItem)
                                                        }
                                                        val activeParent = tab.trackedDependencies
                                                        if (activeParent != null) {
                                                            activeParent.remove(trackedItem)
                                                            // The dependency set is cleared to null as soon as
                                                            // it becomes empty.
                                                            if (activeParent.size == 0) {
                                                                tab.trackedDependencies = null
                                                            }
                                                        }
                                                    }
                                                    registeredState.removeValueAt(slotIndex)
                                                }
                                            }
                                            currentLong = currentLong shr 8
                                        }
                                        if (parts != 8) break
                                    }
                                    if (bitIndex == groupLimit) break
                                    bitIndex++
                                }
                            }
                            // When every entry has been pruned, the scope drops its tracked map.
                            if (registeredState.size == 0) {
                                tab.trackedInstances = null
                            }
                        }
                    }
                }
                Unit
            }

            3 -> {
                // p1 is only type-checked. The serving selection comes from the IntRef in `state`,
                // and the meal selection comes from `index`.
                p1 as FoodDetailActivity
                val host = target as FoodDetailActivity
                val servingAdapter = host.servingAdapter!!
                val servings = host.servingList
                val refdata = (state as Ref.IntRef).element
                servingAdapter.selectedIndex = refdata
                servingAdapter.items = servings
                // Each adapter gets its selection and items first, then one notify call to redraw
                // it.
                servingAdapter.notifyDataSetChanged()
                val mealAdapter = host.mealTypeAdapter!!
                val mealTypes = host.mealTypeList
                mealAdapter.selectedIndex = index
                mealAdapter.items = mealTypes
                mealAdapter.notifyDataSetChanged()
                Unit
            }

            else -> {
                // p1 is only type-checked. `target` is saved through PreferenceHelper before the
                // list changes.
                p1 as SelectableItem
                PreferenceHelper.saveSelection(target as PreferenceValue)
                @Suppress("UNCHECKED_CAST")
                val reactions = state as MutableState<ArrayList<SelectableItem>>
                // Every item is copied, with only the item at `index` selected. An index outside
                // the list leaves nothing selected.
                val updated = reactions.value.mapIndexed { position, item ->
                    if (index == position) item.copy(isSelected = true) else item.copy(isSelected = false)
                }
                // A new list is assigned so that the state value really changes.
                reactions.value = ArrayList(updated)
                Unit
            }
        }
    }
}
