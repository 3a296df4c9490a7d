package uh

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import d4.c_2

object ComposeScopes {
    /** Closes the groups as c_2.t does, then the restart group. */
    @JvmStatic
    fun endAndRestart(composer: Composer, vararg nodes: Boolean): ScopeUpdateScope? {
        c_2.t(composer, *nodes)
        return composer.endRestartGroup()
    }
}
