@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode

/** The runtime's SkippableUpdater of a layout node over [composer], for the hand-driven layouts that pass it on. */
fun SkippableUpdater(composer: Composer): androidx.compose.runtime.SkippableUpdater<ComposeUiNode> =
    androidx.compose.runtime.SkippableUpdater(composer)
