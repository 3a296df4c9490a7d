package effects

import androidx.compose.foundation.lazy.layout.c0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * A disposable effect's body: kind 13 keeps a lazy item's cached content ([c0_2]) while the item
 * is composed and drops it when the item leaves the composition.
 */
class EffectLambda(private val target: Any?, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val item = target as c0_2
        return scope.onDispose { item.d = null }
    }
}
