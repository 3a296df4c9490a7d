@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.node

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2

internal object ModifierCheckLambda : (Composer2, Int) -> Unit {
    operator override fun invoke(p0: Composer2, p1: Int): Unit {
        // Skip the group when nothing changed and the composer allows skipping.
        if (p1 and 11 == 2) {
            val composer = p0 as ComposerImpl2
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    }

}
