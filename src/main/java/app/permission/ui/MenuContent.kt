@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.permission.ui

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

/** A dropdown menu's content, for a restart lambda (ComposableWrapper kind 0) that holds the composer itself. */
object MenuContent {
    /**
     * Material 3's DropdownMenuContent with the menu's default shape, colour and elevations: [content] in a
     * scrolling column that scales and fades in from [transformOriginState] as [expandedState] turns true. Bit 8 of
     * [defaults] leaves [modifier] at its default.
     */
    @JvmStatic
    fun render(
        expandedState: MutableTransitionState<Boolean>, transformOriginState: MutableState<*>, scrollState: ScrollState,
        modifier: Modifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        val menu: @Composable () -> Unit = {
            DropdownMenuContent(
                if (defaults and 8 != 0) Modifier else modifier, expandedState,
                transformOriginState as MutableState<TransformOrigin>, scrollState, MenuDefaults.shape,
                MenuDefaults.containerColor, MenuDefaults.TonalElevation, MenuDefaults.ShadowElevation, null,
                content as @Composable ColumnScope.() -> Unit
            )
        }
        (menu as (Composer, Int) -> Unit)(composer, 0)
    }
}
