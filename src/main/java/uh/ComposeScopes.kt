package uh

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import d4.ComposeCodegen

object ComposeScopes {
    /** Closes the groups as ComposeCodegen.endGroups does, then the restart group. */
    @JvmStatic
    fun endAndRestart(composer: Composer, vararg nodes: Boolean): ScopeUpdateScope? {
        ComposeCodegen.endGroups(composer, *nodes)
        return composer.endRestartGroup()
    }
}
