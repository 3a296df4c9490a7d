@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

// The composer and row-scope calls under the short names that the Health Connect rows
// (HealthConnectItemLambda, PermissionButtonLambda) make.

/** Whether [value] changed since the last composition. */
internal fun ComposerImpl.g(value: Any?): Boolean = changed(value)

/** Whether the composer skips this group. */
internal fun ComposerImpl.D(): Boolean = skipping

/** t(false) closes a replaceable group, t(true) a node. */
internal fun Composer.t(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** A button label's placement: centred across the button's row. */
internal fun RowScope.a(): Modifier = rowModifier()
