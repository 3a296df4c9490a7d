@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s1

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin

/**
 * Material3's dropdown menu content under the name that compiled code calls, in the older form
 * (expanded states, transform origin, scroll state, modifier, content): the menu's surface and
 * items, animated in and out by the expanded states, in MenuDefaults' shape, colour and elevations.
 */
object r1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        expandedStates: MutableTransitionState<Boolean>,
        transformOriginState: MutableState<*>,
        scrollState: ScrollState,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val items = content as @Composable ColumnScope.() -> Unit
        composer.call {
            DropdownMenuContent(
                modifier,
                expandedStates,
                transformOriginState as MutableState<TransformOrigin>,
                scrollState,
                MenuDefaults.shape,
                MenuDefaults.containerColor,
                MenuDefaults.TonalElevation,
                MenuDefaults.ShadowElevation,
                null,
                items
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
