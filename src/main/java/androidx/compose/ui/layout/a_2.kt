@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/** Compose helper: materializerOf(modifier) under the short name that compiled layouts call. */
object a_2 {
    @JvmStatic
    fun g(modifier: Modifier): Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = materializerOf(modifier)
}
