package app.offer.ui

import androidx.compose.runtime.Composer

/** The composer's skipping flag, as the offer screens' compiled bodies ask for it. */
internal fun Composer.isSkipping(): Boolean = skipping
