package app.ui

import app.ui.node.LabelUpdater

/** A layout's placement step, by [kind]: 16 places the measured child at the layout's origin. */
class PlaceAction(private val placeable: LabelUpdater, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        placeable.placeAt(0, 0)
    }
}
