package app.flow

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The effects that the fasting screen's Java body runs on its composer. */
object ComposerEffects {
    /** A coroutine scope bound to this point of the composition (rememberCoroutineScope's, [v1.r_2.h]). */
    @JvmStatic
    fun createCompositionScope(composer: Composer): CoroutineScope = v1.r_2.h(composer)

    /** LaunchedEffect(key) running [block] ([Effects.launchedEffect]). */
    @JvmStatic
    fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer) = Effects.launchedEffect(key, block, composer)
}

/** The composer's empty-slot marker, which a first composition finds in a remembered slot. */
object ComposerMarkers {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** Keeps a composition's coroutine scope and cancels it when it leaves the composition. */
class ScopeCanceller(@JvmField val coroutineScope: CoroutineScope) : androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = cancel()

    override fun onAbandoned() = cancel()

    private fun cancel() = coroutineScope.cancel("The coroutine scope left the composition")
}
