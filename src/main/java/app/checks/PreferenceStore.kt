package app.checks

import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import app.prefs.SharedPrefsHelper
import d4.c_2

/** Stores a flag in the app's preferences; closes a hand-emitted layout and its restart group. */
object PreferenceStore {
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences?, key: String, value: Boolean) = SharedPrefsHelper.put(prefs, key, value)

    /** Closes one group for each flag (a node where it is true), then the restart group, whose scope it returns. */
    @JvmStatic
    fun closeGroups(composer: Composer, vararg nodes: Boolean): ScopeUpdateScope? {
        c_2.t(composer, *nodes)
        return composer.endRestartGroup()
    }
}
