package app.resources

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/**
 * Steps shared by the ad views and the permission screens: a direct child view by id, and
 * composition-local values provided to content for a hand-driven composer.
 */
object ColorResources {
    /** The direct child of [rootView] with [id], or null (as view binding looks children up). */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    /** Composes [content] with [value] provided. */
    @JvmStatic
    fun Provider(value: ProvidedValue<*>, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.call { CompositionLocalProvider(value) { content.invoke(currentComposerOf(), 0) } }
    }

    @Composable
    private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
