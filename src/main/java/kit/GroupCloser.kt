package kit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Closes a composable's trailing groups ([groups.GroupOps.endGroups]) and then its restart group. */
object GroupCloser {
    /** The restart group's scope, where the composable sets how it recomposes; null when nothing read state. */
    @JvmStatic
    fun endWithRestartScope(composer: Composer, vararg nodes: Boolean): ScopeUpdateScope? {
        groups.GroupOps.endGroups(composer, *nodes)
        return composer.endRestartGroup()
    }
}
