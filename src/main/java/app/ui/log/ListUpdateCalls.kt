@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_TYPE_PARAMETER_BOUND", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
)

package app.ui.log

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable
import app.adapter2.ServingSizeAdapter
import com.ralvotia.calory.activity.food.FoodDetailActivity
import com.ralvotia.calory.model.mealtype.MealType

// What ListUpdateLambda's steps call by the names they were compiled against.

/** Compose foundation's scrolling layout node, whose state, direction and axis ListUpdateLambda kind 0 reads. */
typealias ScrollLayoutNode = androidx.compose.foundation.ScrollingLayoutNode

val ScrollLayoutNode.scrollState: ScrollState get() = scrollerState

/** A scroll state's value. */
class ScrollValue(private val state: ScrollState) {
    fun intValue(): Int = state.value
}

val ScrollState.valueState: ScrollValue get() = ScrollValue(this)

/** Places [placeable] at ([x], [y]) in its own layer, mirrored in right-to-left layouts. */
fun Placeable.PlacementScope.placeRelativeWithLayer(placeable: Placeable, x: Int, y: Int) = placeable.placeRelativeWithLayer(x, y)

// Packed offsets (x in the high 32 bits, y in the low), as the scroll step computes with them.

val Offset.Companion.ZERO: Long get() = Offset.Zero.packedValue

fun Offset.Companion.minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

fun Offset.Companion.plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

fun Offset.Companion.times(offset: Long, factor: Float): Long = (Offset(offset) * factor).packedValue

fun Offset.Companion.x(offset: Long): Float = Offset(offset).x

fun Offset.Companion.y(offset: Long): Float = Offset(offset).y

/** [offset] with one axis kept: [keep] 1 keeps x (y becomes 0), 2 keeps y (x becomes 0). */
fun Offset.Companion.copy(offset: Long, keep: Int): Long =
    (if (keep == 1) Offset(offset).copy(y = 0f) else Offset(offset).copy(x = 0f)).packedValue

// The food detail screen's serving and meal-type lists under the names of the refresh step (kind 3).

val FoodDetailActivity.servingAdapter: ServingSizeAdapter? get() = servingSizeAdapter

val FoodDetailActivity.servingList: ArrayList<Any> get() = tempList as ArrayList<Any>

val FoodDetailActivity.mealTypeList: ArrayList<MealType> get() = mealTypes

var ServingSizeAdapter.selectedIndex: Int
    get() = selectedPosition
    set(value) {
        selectedPosition = value
    }

// A recompose scope's tracked reads and its composition's read index, as the scope's cleanup step (kind 2) reads
// them. The runtime keeps these private, so they are reached through reflection on its own fields: the same state is
// read and changed.

private fun Any.declaredField(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The token of the scope's current composition pass. */
val androidx.compose.runtime.RecomposeScopeImpl.currentToken: Int
    get() = declaredField("currentToken").getInt(this)

/** The states the scope read, each with the token of the pass that read it. */
var androidx.compose.runtime.RecomposeScopeImpl.trackedInstances: androidx.collection.MutableObjectIntMap<Any>?
    get() = declaredField("trackedInstances").get(this) as androidx.collection.MutableObjectIntMap<Any>?
    set(value) = declaredField("trackedInstances").set(this, value)

/** The derived states the scope read, with the values it saw. */
var androidx.compose.runtime.RecomposeScopeImpl.trackedDependencies:
    androidx.collection.MutableScatterMap<androidx.compose.runtime.DerivedState<*>, Any?>?
    get() = declaredField("trackedDependencies").get(this) as
        androidx.collection.MutableScatterMap<androidx.compose.runtime.DerivedState<*>, Any?>?
    set(value) = declaredField("trackedDependencies").set(this, value)

/** Which scopes read each state, in the composition. */
val androidx.compose.runtime.CompositionImpl.observations:
    androidx.compose.runtime.collection.ScopeMap<Any, androidx.compose.runtime.RecomposeScopeImpl>
    get() = declaredField("observations").get(this) as
        androidx.compose.runtime.collection.ScopeMap<Any, androidx.compose.runtime.RecomposeScopeImpl>

/** Which derived states each state feeds, in the composition. */
val androidx.compose.runtime.CompositionImpl.derivedStates:
    androidx.compose.runtime.collection.ScopeMap<Any, androidx.compose.runtime.DerivedState<*>>
    get() = declaredField("derivedStates").get(this) as
        androidx.compose.runtime.collection.ScopeMap<Any, androidx.compose.runtime.DerivedState<*>>
