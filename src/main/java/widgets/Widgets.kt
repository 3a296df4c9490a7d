package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.layout.BoxLayout

/** Composables that compiled code calls through this file class, with the composer it is handed. */
object Widgets {
    /** Shows what [modifier] draws (its painter) in an empty Box of the modifier's size. */
    @JvmStatic
    fun render(modifier: Modifier, composer: Composer, changed: Int) = BoxLayout.box(modifier, composer, changed)
}
