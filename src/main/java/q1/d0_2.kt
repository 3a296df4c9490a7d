package q1

import androidx.compose.runtime.Composer

/**
 * A compiled content lambda (kind 1): runs [content] in the [scope] that it was handed, unless the
 * composer may skip it.
 */
class d0_2(
    private val kind: Int,
    private val scope: Any?,
    private val content: Function3<Any?, Any?, Any?, Any?>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(scope, composer, 6)
    }
}
