package platform

import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.input.pointer.PointerIcon
import app.ui.callbacks.IconHolder

// The view's pointer icon as the copied pointer-icon node sets it (Compose UI keeps its pointer-icon service private).

/** The holder of the view whose pointer icon the hover nodes set; a host that lets them provides it (none: no icon is set). */
object PlatformLocals {
    @JvmField
    val pointerIconService: ProvidableCompositionLocal<IconHolder?> = staticCompositionLocalOf { null }
}

/** The view that takes the pointer icon. */
class ViewIconHolder(@JvmField val view: View) : IconHolder

/** Sets a view's pointer icon. */
object IconApplier {
    /** Shows [icon] (Compose's crosshair, text, hand, else the default arrow) over [view]. */
    @JvmStatic
    fun setIcon(view: View, icon: PointerIcon) {
        val type = when (icon) {
            PointerIcon.Crosshair -> android.view.PointerIcon.TYPE_CROSSHAIR
            PointerIcon.Text -> android.view.PointerIcon.TYPE_TEXT
            PointerIcon.Hand -> android.view.PointerIcon.TYPE_HAND
            else -> android.view.PointerIcon.TYPE_DEFAULT
        }
        view.pointerIcon = android.view.PointerIcon.getSystemIcon(view.context, type)
    }
}
