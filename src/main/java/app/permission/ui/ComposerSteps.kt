package app.permission.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

/** The composer's skipping flag, as the permission screens' compiled bodies ask for it. */
internal fun Composer.isSkipping(): Boolean = skipping

/** The composer's composition locals, read as a call as the permission screens' compiled bodies read them. */
internal fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap
