/*
 * Forwards every AnimatedVisibility argument unchanged, including composer, changed flags and
 * defaults mask, to sj.AnimatedVisibilityKt.animatedVisibility, adding no logic of its own.
 */
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** AnimatedVisibility for Java code that passes the composer and a composable lambda ([sj.AnimatedVisibilityKt]). */
object VisibilityAnimations {
    /**
     * JvmStatic makes this a static method on the object, so Java callers need not go through its
     * INSTANCE field.
     */
    @JvmStatic
    fun animatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = sj.AnimatedVisibilityKt.animatedVisibility(
        visible, modifier, enter, exit, label, content,
        composer, changed, defaults
    )
}
