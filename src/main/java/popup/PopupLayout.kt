package popup

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** A popup's placement state: the coordinates of what it is anchored to and its content's size. */
class PopupLayout {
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
