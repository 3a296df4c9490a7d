package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The composable lambdas that the screens' hand-driven content remembers. */
object ScreenComposables {
    /** The content lambda remembered under [key] ([lf.a_2.j0]). */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = lf.a_2.j0(composer, key, block)
}
