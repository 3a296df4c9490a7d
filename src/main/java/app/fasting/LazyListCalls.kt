package app.fasting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import composeutil.unchecked

/**
 * LazyListScope.items as the fasting lists' compiled bodies call it: [key] and [contentType] take
 * the item's index (a null key keeps items identified by position), [itemContent] is the composable
 * lambda (item scope, index, composer, changed flags) that draws item i.
 */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.items(count: Int, key: Function1<Any?, Any?>?, contentType: Function1<Any?, Any?>, itemContent: Any) {
    items(
        count,
        if (key == null) null else { index: Int -> key(index)!! },
        { index: Int -> contentType(index) },
        itemContent.unchecked<@Composable LazyItemScope.(Int) -> Unit>()
    )
}

