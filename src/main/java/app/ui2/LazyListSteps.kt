package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import composeutil.unchecked

/**
 * LazyListScope.items(count, key, contentType, itemContent) under the short name that this package's
 * list bodies call; [itemContent] is the item's composable lambda (item scope, index, composer, changed).
 */
internal fun LazyListScope.p(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, itemContent.unchecked<@Composable LazyItemScope.(Int) -> Unit>())

/** BoxScope's matchParentSize() on a plain Modifier: the box content takes the box's size. */
internal fun androidx.compose.foundation.layout.BoxScope.b(): androidx.compose.ui.Modifier =
    androidx.compose.ui.Modifier.matchParentSize()
