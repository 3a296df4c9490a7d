@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Whether the composer may skip the current group, as the compiled code asks it. */
internal fun ComposerImpl.isSkipping(): Boolean = skipping

/** The reusable-content host's group (key 207), keyed on whether its content is active. */
internal fun ComposerImpl.startReusableGroup(active: Boolean) = startReusableGroup(207, active)

/** The composition-local map read as the compiled code calls it (a call of the getter). */
internal fun ComposerImpl.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** A state's value read and written as the compiled code calls them (the getter and setter). */
internal fun <T> State<T>.getValue(): T = value

internal fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

/** Subcomposes a compiled composable lambda ((Composer, Int) -> Unit) under [slotId]. */
@Suppress("UNCHECKED_CAST")
internal fun SubcomposeMeasureScope.subcompose(slotId: Any?, content: Function2<*, *, *>): List<Measurable> =
    subcompose(slotId, content as @Composable () -> Unit)

/** The policy's measure in [scope], with the constraints packed in a Long as compiled code passes them. */
internal fun MeasurePolicy.measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
    with(this) { scope.measure(measurables, Constraints(constraints)) }
