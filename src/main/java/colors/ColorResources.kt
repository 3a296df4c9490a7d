package colors

import androidx.compose.runtime.Composer

/** A colour resource as the packed Compose colour that hand-driven composables pass on. */
object ColorResources {
    @JvmStatic
    fun color(id: Int, composer: Composer): Long = app.ui.res.ColorResources.colorResource(id, composer)
}
