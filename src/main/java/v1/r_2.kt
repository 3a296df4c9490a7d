@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/** Compose helper: the runtime's effect calls under the short names that compiled code makes. */
object r_2 {
    /** DisposableEffect(key) { effect }: runs [effect] when the key enters, and its result's dispose when it leaves or changes. */
    @JvmStatic
    fun a(key: Any?, effect: Function1<*, *>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val start = effect as DisposableEffectScope.() -> DisposableEffectResult
        composer.call { DisposableEffect(key, start) }
    }

    /** LaunchedEffect(key) { block }: runs [block] while the key stays, restarting it when the key changes. */
    @JvmStatic
    fun c(key: Any?, block: Function2<*, *, *>, composer: Composer) {
        @Suppress("UNCHECKED_CAST")
        val effect = block as suspend CoroutineScope.() -> Unit
        composer.call { LaunchedEffect(key, effect) }
    }

    /** The coroutine scope of the composition, as rememberCoroutineScope makes it. */
    @JvmStatic
    fun h(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    /** Fails with [message]. */
    @JvmStatic
    fun g(message: String): Nothing = throw IllegalStateException(message)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
