@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fasting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.flow.ContentLambda

// The composer's steps under the names that the fasting screens' compiled bodies call them.

/** The composer's composition locals, read as a call. */
internal fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Whether [value] differs from the one remembered at this slot (and remembers it). */
internal fun Composer.changedInt(value: Int): Boolean = changed(value)

/** Whether the composer may skip the current group. */
internal fun Composer.canSkip(): Boolean = skipping

/** Opens a replace group under [key]. */
internal fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** Closes the group that [startGroup] opened. */
@Suppress("UNUSED_PARAMETER")
internal fun Composer.endGroup(isNode: Boolean) = endReplaceGroup()

/** A row child's share of the row's width ([weight] of what is left, filling it when [fill]). */
internal fun RowScope.weight(weight: Float, fill: Boolean): Modifier = with(this) { Modifier.weight(weight, fill) }

/** Runs a layout node's modifier materializer with the updater of the node that [updater]'s composer is emitting. */
internal operator fun Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>.invoke(updater: ContentLambda, composer: Composer, changed: Int) =
    invoke(SkippableUpdater(updater.composer), composer, changed)
