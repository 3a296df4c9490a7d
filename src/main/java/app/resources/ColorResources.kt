package app.resources

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewbinding.ViewBinding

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

    /**
     * A view binding's root in the composition, as Compose's AndroidViewBinding shows it (ui-viewbinding is not
     * served): [factory] inflates the binding (inflater, parent, attach), the callbacks run on the binding. A set bit
     * of [defaults] (2 modifier, 4 onReset, 8 onRelease, 16 update) leaves that argument at its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        factory: Function3<*, *, *, *>, modifier: Modifier, onReset: Function1<*, *>?, onRelease: Function1<*, *>,
        update: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        val bindings = remember { HashMap<View, ViewBinding>() }
        val inflate = factory as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
        val reset = if (defaults and 4 != 0) null else onReset as ((ViewBinding) -> Unit)?
        AndroidView(
            { context -> inflate(LayoutInflater.from(context), FrameLayout(context), false).also { bindings[it.root] = it }.root },
            if (defaults and 2 != 0) Modifier else modifier,
            reset?.let { { view: View -> it(bindings.getValue(view)) } },
            { view -> bindings.remove(view)?.let { if (defaults and 8 == 0) (onRelease as (ViewBinding) -> Unit)(it) } },
            { view -> if (defaults and 16 == 0) (update as (ViewBinding) -> Unit)(bindings.getValue(view)) }
        )
    }

    @Composable
    private fun currentComposerOf(): Composer = androidx.compose.runtime.currentComposer

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
