package billing

import androidx.compose.runtime.Composer

// The composer's calls under the short names that the purchase sheet's hand-driven content spells
// out (the runtime's own names in the comments).

/** skipping */
internal fun Composer.D(): Boolean = skipping

/** skipToGroupEnd */
internal fun Composer.R() = skipToGroupEnd()

/** end(isNode): the node's group when [isNode], else endReplaceableGroup. */
internal fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
