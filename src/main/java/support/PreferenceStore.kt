package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The end of a hand-driven composable: closes four levels in order (a node where the flag is true,
 * a group where it is false), then its restart group, and hands back the scope that replays it.
 */
object PreferenceStore {
    @JvmStatic
    fun endRestartGroup(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean): ScopeUpdateScope? {
        groups.GroupHelpers.endGroups(composer, first, second, third, fourth)
        return composer.endRestartGroup()
    }
}
