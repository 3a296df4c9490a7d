package app.nutrition.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

// The composer's and an int state's calls under the short names that the hand-driven composables of
// this package spell out (the runtime's own names in the comments).

/** skipping */
internal fun Composer.D(): Boolean = skipping

/** changed(Any?) */
internal fun Composer.g(value: Any?): Boolean = changed(value)

/** changed(Int) */
internal fun Composer.e(value: Int): Boolean = changed(value)

/** intValue */
internal fun MutableIntState.i(): Int = intValue
