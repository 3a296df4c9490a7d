@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.node

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

internal object ModifierCheckLambda : (Composer, Int) -> Unit {
    operator override fun invoke(p0: Composer, p1: Int): Unit {
        // Skip the group when nothing changed and the composer allows skipping.
        if (p1 and 11 == 2) {
            val composer = p0 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

}
