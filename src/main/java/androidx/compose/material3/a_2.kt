/*
 * Lets code that holds a Composer call Material 3's swipe-to-dismiss box and its remembered state.
 * Each method wraps the library call in a composable lambda, casts that lambda to a plain function
 * of composer and changed int, and invokes it with the caller's composer and 0. Untyped lambda
 * arguments are cast to the library's lambda types before the call.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeutil.unchecked

/** Material 3 composables under the short names that hand-driven composers call. */
object a_2 {
    /**
     * SwipeToDismissBox(state, backgroundContent, modifier, enableDismissFromStartToEnd,
     * enableDismissFromEndToStart, content); bits 4, 8 and 16 of [defaults] take the modifier's and
     * the two directions' defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        state: SwipeToDismissBoxState, backgroundContent: Any, modifier: Modifier?, startToEnd: Boolean, endToStart: Boolean,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) {
        // The caller's changed value is not forwarded; the block runs with 0.
        composer.call {
            // A set defaults bit wins over the passed value: defaults = 8 with startToEnd = false
            // still enables start-to-end dismissal, and bit 4 or a null modifier gives the plain
            // Modifier.
            SwipeToDismissBox(
                state, backgroundContent.unchecked<@Composable RowScope.() -> Unit>(),
                if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                defaults and 8 != 0 || startToEnd, defaults and 16 != 0 || endToStart,
                content = content.unchecked<@Composable RowScope.() -> Unit>()
            )
        }
    }

    /** rememberSwipeToDismissBoxState(confirmValueChange = [confirmChange], positionalThreshold = [threshold]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(confirmChange: Function1<*, *>, threshold: Function1<*, *>, composer: Composer): SwipeToDismissBoxState {
        val remember: @Composable () -> SwipeToDismissBoxState = {
            rememberSwipeToDismissBoxState(
                confirmValueChange = confirmChange as (SwipeToDismissBoxValue) -> Boolean,
                positionalThreshold = threshold as (Float) -> Float
            )
        }
        return (remember as (Composer, Int) -> SwipeToDismissBoxState)(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)

}
