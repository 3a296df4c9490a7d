@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v1

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode

/** The runtime's SkippableUpdater of a layout node, under the name that compiled layouts spell out. */
typealias e2_2 = SkippableUpdater<ComposeUiNode>
