package app.draw

import androidx.compose.runtime.Composer

// The composer's calls under the short names that the hand-driven composables of this package
// spell out (the runtime's own names in the comments).

/** skipping */
internal fun Composer.D(): Boolean = skipping

/** skipToGroupEnd */
internal fun Composer.R() = skipToGroupEnd()
