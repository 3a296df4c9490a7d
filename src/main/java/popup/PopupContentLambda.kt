package popup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** Kind 2: composes the popup's current content, which [content] holds (a (Composer, Int) content lambda). */
class PopupContentLambda(private val content: State<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (content.value as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
