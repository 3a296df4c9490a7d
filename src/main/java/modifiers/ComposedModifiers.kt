/*
 * Hands a compiled composable factory to Modifier.composed, which runs it for each composition
 * that materializes the element.
 */
package modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.InspectorInfo

/** Modifier.composed for hand-driven code: [factory] is a compiled `@Composable Modifier.() -> Modifier`. */
object ComposedModifiers {
    @JvmStatic
    fun composed(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier {
        // A compiled composable Modifier.() -> Modifier takes receiver, composer and flags, so the
        // cast only relabels it.
        @Suppress("UNCHECKED_CAST")
        val body = factory as @Composable Modifier.() -> Modifier
        return modifier.composed(inspectorInfo, body)
    }
}
