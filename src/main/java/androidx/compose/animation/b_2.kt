package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

/**
 * Compose helper: the enter/exit transitions (fadeIn, fadeOut, scaleIn) under the short names that
 * compiled code calls, and the default spring they animate with; a set bit of a mask takes that
 * parameter's default.
 */
object b_2 {
    /** The default spring of alpha and scale: medium-low stiffness. */
    @JvmField
    val c: FiniteAnimationSpec<Any?> = spring(stiffness = Spring.StiffnessMediumLow)

    /** fadeIn(animationSpec), from alpha 0. */
    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(animationSpec), to alpha 0. */
    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)

    /** scaleIn(animationSpec, initialScale). */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition = scaleIn(animationSpec, initialScale)
}
