package app.ui.log

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.item as the food list's compiled body calls it: [content] is the composable lambda (item scope, composer, changed flags). */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.item(content: Any) {
    item(null, null, content as @Composable LazyItemScope.() -> Unit)
}
