package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Gaps and remembered content lambdas for hand-driven composables (see [CoroutineUtils]). */
object ComposeLambdas {
    /** A gap of [height] dp in a column. */
    @JvmStatic
    fun verticalSpace(height: Int, composer: Composer, changed: Int) = CoroutineUtils.space(height, composer, changed)

    /** A gap of [width] dp in a row. */
    @JvmStatic
    fun horizontalSpace(width: Int, composer: Composer, changed: Int) =
        lf.ComposeShortcuts.horizontalSpacer(width.toFloat(), composer, changed)

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = CoroutineUtils.lambda(composer, key, block)
}
