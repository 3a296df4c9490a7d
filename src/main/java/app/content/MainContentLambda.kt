package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import layout.RowScopeObject

/**
 * A list item's main content between its side slots (kind 1): a box that takes the row's width
 * left beside [leading] and [trailing], holding [content].
 */
class MainContentLambda(
    val scope: RowScopeObject,
    val leading: Function2<Any?, Any?, Any?>?,
    val trailing: Function2<Any?, Any?, Any?>?,
    val content: Function2<Any?, Any?, Any?>,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val box: @Composable () -> Unit = {
            Box(scope.weight(1f, true)) { content.invoke(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (box as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
