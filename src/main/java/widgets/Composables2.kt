package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Steps of hand-driven composers: the applier check's failure and a clickable slot. */
object Composables2 {
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    /** Composes [content] in a box that runs [onClick] when tapped. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickableContent(onClick: Function0<*>, content: Function2<*, *, *>, composer: Composer) =
        composer.call { Box(Modifier.clickable { onClick() }) { (content as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
