package popup

import androidx.compose.ui.unit.IntSize

/** Kind 1: the popup content's measured size, handed to its [PopupLayout] so that it can be placed. */
class PopupSizeLambda(private val popup: PopupLayout, private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        popup.popupContentSize = size
    }
}
