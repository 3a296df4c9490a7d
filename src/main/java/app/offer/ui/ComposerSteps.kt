package app.offer.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** The composer's skipping flag, as the offer screens' compiled bodies ask for it. */
internal fun Composer.isSkipping(): Boolean = skipping

/** The composer's current composition locals, as the offer screens' compiled bodies ask for them. */
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
