package lf

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A content lambda remembered under [key], as compiled composable lambdas are. */
object ComposableLambdas {
    @JvmStatic
    fun remember(composer: Composer, key: Int, block: Any): ComposableLambda = ComposeShortcuts.composableLambda(composer, key, block)
}
