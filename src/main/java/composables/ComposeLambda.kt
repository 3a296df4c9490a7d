package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A screen's composable content for ComposeView.setContent: block, a composable body taking the
 * composer and the changed flags, run as the runtime's composable lambda of the given key.
 */
class ComposeLambda(block: Any, tracked: Boolean, key: Int) : Function2<Composer, Int, Unit> {
    private val lambda: ComposableLambda = composableLambdaInstance(key, tracked, block)

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }
}
