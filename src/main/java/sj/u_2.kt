@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sj

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize

/** Compose helper: packed Offset and IntSize values, stringResource and a state check, by their short names. */
object u_2 {
    /** Offset(x, y), as the Long that holds it. */
    @JvmStatic
    fun i(x: Float, y: Float): Long = Offset(x, y).packedValue

    /** IntSize(width, height), as the Long that holds it. */
    @JvmStatic
    fun h(width: Int, height: Int): Long = IntSize(width, height).packedValue

    @JvmStatic
    fun F(id: Int, composer: Composer): String = composer.call { stringResource(id) }

    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun u(message: String, condition: Boolean) {
        check(condition) { message }
    }

    /** RowScope's AnimatedVisibility(visible, modifier, enter, exit, label, content); a null argument takes its default. */
    @JvmStatic
    fun c(
        scope: androidx.compose.foundation.layout.RowScope,
        visible: Boolean,
        modifier: androidx.compose.ui.Modifier?,
        enter: androidx.compose.animation.EnterTransition?,
        exit: androidx.compose.animation.ExitTransition?,
        label: String?,
        content: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit
        composer.call {
            with(scope) {
                androidx.compose.animation.AnimatedVisibility(
                    visible, modifier ?: androidx.compose.ui.Modifier,
                    enter ?: (androidx.compose.animation.fadeIn() + androidx.compose.animation.expandHorizontally()),
                    exit ?: (androidx.compose.animation.fadeOut() + androidx.compose.animation.shrinkHorizontally()),
                    label ?: "AnimatedVisibility", body
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
