@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.log

import android.os.Build
import android.view.View
import android.widget.Magnifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Density

/**
 * A magnifier anchored in a layout (what Compose foundation's private magnifier node does, over the platform's
 * Magnifier): shows the view's content around [sourceCenter] (in the layout's coordinates, unspecified: hidden)
 * magnified by [zoom]. [anchorPosition] is where it shows now, in the view (packed); [attached] the magnifier
 * made for the current [view] and [density] (MeasureAndLayoutLambda makes a new one when either changes).
 */
class ViewAnchorNode(
    @JvmField var sourceCenter: () -> Offset,
    @JvmField var zoom: Float
) : Modifier.Node(), CompositionLocalConsumerModifierNode, ObserverModifierNode, GlobalPositionAwareModifierNode {
    @JvmField
    var view: View? = null

    @JvmField
    var density: Density? = null

    @JvmField
    var attached: Magnifier? = null

    @JvmField
    var anchorPosition: Long = Offset.Unspecified.packedValue

    private var layoutPosition = Offset.Zero

    override fun onAttach() = onObservedReadsChanged()

    override fun onObservedReadsChanged() {
        val refresh = MeasureAndLayoutLambda(this, 1)
        observeReads { refresh() }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        layoutPosition = coordinates.positionInRoot()
        update()
    }

    override fun onDetach() {
        attached?.dismiss()
        attached = null
    }

    /** Drops the magnifier and makes one for the current view. */
    fun recreate() {
        attached?.dismiss()
        val target = view
        attached = if (target != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Magnifier.Builder(target).setInitialZoom(zoom).build()
        } else {
            null
        }
    }

    /** Shows the magnifier at the source center, or hides it while that is unspecified. */
    fun update() {
        val magnifier = attached ?: return
        val center = sourceCenter()
        if (center.isSpecified) {
            val position = layoutPosition + center
            anchorPosition = position.packedValue
            magnifier.show(position.x, position.y)
        } else {
            anchorPosition = Offset.Unspecified.packedValue
            magnifier.dismiss()
        }
    }
}
