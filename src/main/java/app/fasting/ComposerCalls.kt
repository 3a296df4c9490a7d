package app.fasting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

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
