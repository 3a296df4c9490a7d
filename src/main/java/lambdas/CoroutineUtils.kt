package lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as trackedLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Compose helper for callers that drive the composer by hand: composable lambdas keyed in the
 * composition, and a vertical spacer.
 */
object CoroutineUtils {
    @JvmStatic
    fun lambda(composer: Composer, key: Int, block: Any): ComposableLambda = trackedLambda(composer, key, true, block)

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = lambda(composer, key, block)

    /** A Spacer [height] dp tall. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun space(height: Int, composer: Composer, changed: Int) {
        val spacer: @Composable () -> Unit = { Spacer(Modifier.height(height.dp)) }
        (spacer as (Composer, Int) -> Unit)(composer, changed)
    }
}
