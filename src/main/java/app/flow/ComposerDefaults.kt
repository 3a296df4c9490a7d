package app.flow

import androidx.compose.runtime.Composer

/** The composer's marker for a slot that holds nothing remembered yet (Composer.Empty). */
object ComposerDefaults {
    @JvmField
    val empty: Any = Composer.Empty
}
