package popup

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntSize

/**
 * A popup's view, shown by [windowManager] in a window of its own over [anchorView]: its placement state (the
 * coordinates of what it is anchored to and its content's size) and its composed content.
 */
class PopupLayout(val anchorView: View) : AbstractComposeView(anchorView.context), ViewTreeObserver.OnGlobalLayoutListener {
    val windowManager: WindowManager = anchorView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /** What the popup shows. */
    var content: @Composable () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        content()
    }

    /** The anchor's window was laid out again: the popup is laid out against its new place. */
    override fun onGlobalLayout() = requestLayout()

    /** Ends the composition of the content. */
    fun disposeContent() = disposeComposition()

    @JvmField
    var parentCoordinates: LayoutCoordinates? = null

    /** Null until the content has been measured. */
    var popupContentSize: IntSize? = null

    /** Whether the popup can be placed: its anchor is attached and its content measured. */
    fun getCanCalculatePosition(): Boolean = parentCoordinatesOf(this) != null && popupContentSize != null

    companion object {
        /** The anchor's coordinates while it is attached, else null. */
        @JvmStatic
        fun parentCoordinatesOf(popup: PopupLayout): LayoutCoordinates? =
            popup.parentCoordinates?.takeIf { it.isAttached }
    }
}
