package app.ui.actions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import composeutil.unchecked

/** LazyListScope.item as compiled list builders call it: one item with no key or content type. */
object ListScopeHelper {
    @JvmStatic
    fun item(scope: LazyListScope, content: Any) = scope.item(content = content.unchecked<@Composable LazyItemScope.() -> Unit>())
}
