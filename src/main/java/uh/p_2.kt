package uh

import android.content.SharedPreferences

object p_2 {
    /** Stores a boolean setting under key. */
    @JvmStatic
    fun i(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs!!.edit().putBoolean(key, value).apply()
    }

    /**
     * Closes a layout's groups as compiled layouts do (d4.c_2.t: true ends a node, false a replaceable group), then
     * the function's restart group; its scope, or null when nothing in it read state.
     */
    @JvmStatic
    fun f(composer: androidx.compose.runtime.Composer, vararg nodes: Boolean): androidx.compose.runtime.ScopeUpdateScope? {
        d4.c_2.t(composer, *nodes)
        return composer.endRestartGroup()
    }
}
