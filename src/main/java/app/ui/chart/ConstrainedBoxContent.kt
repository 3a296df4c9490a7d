/*
 * Composable content that keeps drag state in five remembered MutableStates (a Boolean flag, an
 * Int index, a position and two Floats) and hands them to the callbacks it builds. Three callbacks
 * go to ColorPickerUtils.colorDragModifier along with 20L and 1. A fourth, rebuilt when diameter
 * changes, is passed with the resulting modifier to androidx.compose.foundation.a_2.b. All the
 * callbacks capture the same state objects, so a value written by one is what the others read
 * next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class ConstrainedBoxContent(
    private val fraction: Float,
    private val modifier: androidx.compose.ui.Modifier,
    private val onSelect: (Any) -> Unit
) : (BoxWithConstraintsScope, v1.m_2, Int) -> Unit {

    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: v1.m_2, changed: Int) {
        val composerImpl = composer as v1.q_2
        // When this returns early, no remembered value is read or written in this pass, and the
        // stored states keep their values.
        if ((changed and 81) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }
        val density = (composerImpl.consume(d3.q1_2.e) as v3.b_2).a()
        val empty = androidx.compose.runtime.Composer.Empty

        // Remembered drag state shared by the gesture and draw callbacks.
        composerImpl.startReplaceableGroup(-135268046)
        // Each remember uses the same pattern: rememberedValue returns Composer.Empty only before
        // a value has been stored, and a fresh state is stored then. Slots are read back by
        // position, so reordering these groups would hand a state back as the wrong type and fail
        // the cast.
        var draggingSlot = composerImpl.rememberedValue()
        if (draggingSlot == empty) {
            draggingSlot = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(draggingSlot)
        }
        val dragging = draggingSlot as androidx.compose.runtime.MutableState<Boolean>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-135267914)
        var currentIndexSlot = composerImpl.rememberedValue()
        if (currentIndexSlot == empty) {
            currentIndexSlot = androidx.compose.runtime.mutableStateOf(0, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(currentIndexSlot)
        }
        val currentIndex = currentIndexSlot as androidx.compose.runtime.MutableState<Int>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-135267817)
        var positionSlot = composerImpl.rememberedValue()
        if (positionSlot == empty) {
            positionSlot = androidx.compose.runtime.mutableStateOf(m2.c_2(m2.c_2.b), androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(positionSlot)
        }
        val position = positionSlot as androidx.compose.runtime.MutableState<m2.c_2>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-135267748)
        var startValueSlot = composerImpl.rememberedValue()
        if (startValueSlot == empty) {
            startValueSlot = androidx.compose.runtime.mutableStateOf(0f, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(startValueSlot)
        }
        val startValue = startValueSlot as androidx.compose.runtime.MutableState<Float>
        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-135267689)
        var sizeValueSlot = composerImpl.rememberedValue()
        if (sizeValueSlot == empty) {
            sizeValueSlot = androidx.compose.runtime.mutableStateOf(0f, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(sizeValueSlot)
        }
        val sizeValue = sizeValueSlot as androidx.compose.runtime.MutableState<Float>
        composerImpl.endReplaceableGroup()

        // A positive fraction is scaled by density; zero or a negative fraction falls back to 0.08
        // times sizeValue. For example, fraction 0.5 with density 3 gives 1.5, and fraction 0 with
        // sizeValue 100 gives 100 * 2 * 0.04 = 8.
        val diameter = if (fraction > 0) fraction * density else sizeValue.value * 2 * 0.04f

        val mod = androidx.compose.ui.draw.a_2.c(modifier)
        composerImpl.startReplaceableGroup(-135267302)
        // A different onSelect makes this callback be rebuilt, so it never keeps calling an older
        // one. The second changed call in the next group does the same for the drag callback,
        // since each call compares against its own stored value.
        val onSelectChanged = composerImpl.changed(onSelect)
        var dragOffset = composerImpl.rememberedValue()
        if (onSelectChanged || dragOffset == empty) {
            val stateHolderWrapper =
                app.ui.layout.PlateLogLambda(onSelect, position, sizeValue, startValue, dragging, currentIndex, 5)
            composerImpl.updateRememberedValue(stateHolderWrapper)
            dragOffset = stateHolderWrapper
        }

        val onDragStart = dragOffset as Function1<Any, Unit>

        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-135266717)
        val onSelectChangedAgain = composerImpl.changed(onSelect)
        var gestureDetector = composerImpl.rememberedValue()
        if (onSelectChangedAgain || gestureDetector == empty) {
            val dragLambda = c1.a_2(onSelect, dragging, position, currentIndex)
            composerImpl.updateRememberedValue(dragLambda)
            gestureDetector = dragLambda
        }

        val onDrag = gestureDetector as Function1<Any, Unit>

        composerImpl.endReplaceableGroup()
        composerImpl.startReplaceableGroup(-135266439)
        var touchListenerObj = composerImpl.rememberedValue()
        // No key: the only captured value is the dragging state, which stays the same object for
        // this composition, so one instance is kept.
        if (touchListenerObj == empty) {
            val endLambda = d3.z0_2(dragging, 2)
            composerImpl.updateRememberedValue(endLambda)
            touchListenerObj = endLambda
        }

        val onDragEnd = touchListenerObj as Function1<Any, Unit>

        composerImpl.endReplaceableGroup()

        val mod2 = ColorPickerUtils.colorDragModifier(mod, onDragStart, onDrag, onDragEnd, 20L, 1)

        composerImpl.startReplaceableGroup(-135266274)
        // Keyed on diameter because the value is captured when the callback is built; without the
        // key, a new diameter would never reach it.
        val diameterChanged = composerImpl.changed(diameter)
        var dragListenerObj = composerImpl.rememberedValue()
        if (diameterChanged || dragListenerObj == empty) {
            dragListenerObj = c1.i1_2(position, startValue, sizeValue, currentIndex, diameter)
            composerImpl.updateRememberedValue(dragListenerObj)
        }
        val dp = dragListenerObj as Function1<Any, Unit>
        composerImpl.endReplaceableGroup()
        androidx.compose.foundation.a_2.b(mod2, dp, composerImpl, 0)
    }
}
