package j0

import android.view.View
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import android.view.ViewGroup

/** Helper: colorResource (as the Long that holds the colour) and a binding's child-view lookup, by their short names. */
object q_2 {
    @JvmStatic
    fun y(id: Int, composer: Composer): Long = ColorResources.colorResource(id, composer)

    /** The view with [id] among [root]'s children and their descendants, or null (a binding's lookup). */
    @JvmStatic
    fun O(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    /** SwitchDefaults.colors with the thumb and track colours of both states (packed Colors). */
    @JvmStatic
    fun z(checkedThumb: Long, uncheckedThumb: Long, checkedTrack: Long, uncheckedTrack: Long, composer: Composer, changed: Int): SwitchColors =
        composer.call {
            SwitchDefaults.colors(
                checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()),
                uncheckedThumbColor = Color(uncheckedThumb.toULong()), uncheckedTrackColor = Color(uncheckedTrack.toULong())
            )
        }

    /** CompositionLocalProvider(value, content) on a hand-driven composer. */
    @JvmStatic
    fun e(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        composer.call { CompositionLocalProvider(value) { content(currentComposer, 0) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
