package i1

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.item as compiled list bodies call it: [content] is the item's composable lambda (item scope, composer, changed flags). */
object LazyItems {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(scope: LazyListScope, content: Any) = scope.item(null, null, content as @Composable LazyItemScope.() -> Unit)
}
