package app.processing

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** An Android view in the composition, for restart lambdas that hold the composer themselves. */
object ProcessingBoxes {
    /**
     * AndroidView(factory, modifier, onReset, onRelease, update); a set bit of [defaults] (2 modifier, 4 onReset,
     * 8 onRelease, 16 update) leaves that argument at AndroidView's default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun render(
        factory: Function1<*, *>, modifier: Modifier, onReset: Function1<*, *>?, onRelease: Function1<*, *>,
        update: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        val view: @Composable () -> Unit = {
            AndroidView(
                factory as (Context) -> View,
                if (defaults and 2 != 0) Modifier else modifier,
                if (defaults and 4 != 0) null else onReset as ((View) -> Unit)?,
                if (defaults and 8 != 0) { _ -> } else onRelease as (View) -> Unit,
                if (defaults and 16 != 0) { _ -> } else update as (View) -> Unit
            )
        }
        (view as (Composer, Int) -> Unit)(composer, 0)
    }
}
