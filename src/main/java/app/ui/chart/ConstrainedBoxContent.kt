package app.ui.chart

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class ConstrainedBoxContent(
    private val fraction: Float,
    private val modifier: h2.q_2,
    private val onSelect: (Any) -> Unit
) : (BoxWithConstraintsScope, v1.m_2, Int) -> Unit {

    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: v1.m_2, changed: Int) {
        val composerImpl = composer as v1.q_2
        // Same early return as in other content lambdas: only bit 16 of bits 1, 16 and 64 set, and
        // D() true.
        if ((changed and 81) == 16 && composerImpl.D()) {
            com.ralvotia.calory.R()
            return
        }
        val density = (composerImpl.m(d3.q1_2.e) as v3.b_2).a()
        val empty = v1.l_2.a

        // Remembered drag state shared by the gesture and draw callbacks.
        composerImpl.W(-135268046)
        // A slot is created and stored with i0 only when the read value equals empty, so later
        // calls reuse the same state.
        var draggingSlot = composerImpl.M()
        if (draggingSlot == empty) {
            draggingSlot = g0.d_2.R0(false, v1.j3_2.a)
            composerImpl.i0(draggingSlot)
        }
        val dragging = draggingSlot as v1.e1_2<Boolean>
        composerImpl.t(false)
        composerImpl.W(-135267914)
        var currentIndexSlot = composerImpl.M()
        if (currentIndexSlot == empty) {
            currentIndexSlot = g0.d_2.R0(0, v1.j3_2.a)
            composerImpl.i0(currentIndexSlot)
        }
        val currentIndex = currentIndexSlot as v1.e1_2<Int>
        composerImpl.t(false)
        composerImpl.W(-135267817)
        var positionSlot = composerImpl.M()
        if (positionSlot == empty) {
            positionSlot = g0.d_2.R0(m2.c_2(m2.c_2.b), v1.j3_2.a)
            composerImpl.i0(positionSlot)
        }
        val position = positionSlot as v1.e1_2<m2.c_2>
        composerImpl.t(false)
        composerImpl.W(-135267748)
        var startValueSlot = composerImpl.M()
        if (startValueSlot == empty) {
            startValueSlot = g0.d_2.R0(0f, v1.j3_2.a)
            composerImpl.i0(startValueSlot)
        }
        val startValue = startValueSlot as v1.e1_2<Float>
        composerImpl.t(false)
        composerImpl.W(-135267689)
        var sizeValueSlot = composerImpl.M()
        if (sizeValueSlot == empty) {
            sizeValueSlot = g0.d_2.R0(0f, v1.j3_2.a)
            composerImpl.i0(sizeValueSlot)
        }
        val sizeValue = sizeValueSlot as v1.e1_2<Float>
        composerImpl.t(false)

        // A positive fraction is scaled by density; otherwise sizeValue sets the diameter, e.g.
        // sizeValue 100 gives 100 * 2 * 0.04 = 8.
        val diameter = if (fraction > 0) fraction * density else sizeValue.value * 2 * 0.04f

        val mod = androidx.compose.ui.draw.a_2.c(modifier)
        composerImpl.W(-135267302)
        val onSelectChanged = composerImpl.g(onSelect)
        var dragOffset = composerImpl.M()
        // The start and drag callbacks capture onSelect, so they are rebuilt when g(onSelect) is
        // true and reused otherwise.
        if (onSelectChanged || dragOffset == empty) {
            val stateHolderWrapper =
                h1.r_2(onSelect, position, sizeValue, startValue, dragging, currentIndex, 5)
            composerImpl.i0(stateHolderWrapper)
            dragOffset = stateHolderWrapper
        }

        val onDragStart = dragOffset as Function1<Any, Unit>

        composerImpl.t(false)
        composerImpl.W(-135266717)
        val onSelectChangedAgain = composerImpl.g(onSelect)
        var gestureDetector = composerImpl.M()
        if (onSelectChangedAgain || gestureDetector == empty) {
            val dragLambda = c1.a_2(onSelect, dragging, position, currentIndex)
            composerImpl.i0(dragLambda)
            gestureDetector = dragLambda
        }

        val onDrag = gestureDetector as Function1<Any, Unit>

        composerImpl.t(false)
        composerImpl.W(-135266439)
        var touchListenerObj = composerImpl.M()
        // The end callback captures only the remembered dragging state, so it is built once and
        // never replaced.
        if (touchListenerObj == empty) {
            val endLambda = d3.z0_2(dragging, 2)
            composerImpl.i0(endLambda)
            touchListenerObj = endLambda
        }

        val onDragEnd = touchListenerObj as Function1<Any, Unit>

        composerImpl.t(false)

        val mod2 = ColorPickerUtils.pointerDragInput(mod, onDragStart, onDrag, onDragEnd, 20L, 1)

        composerImpl.W(-135266274)
        val diameterChanged = composerImpl.d(diameter)
        var dragListenerObj = composerImpl.M()
        // Rebuilt when diameter changes, so the draw callback follows changes in fraction, density
        // or sizeValue.
        if (diameterChanged || dragListenerObj == empty) {
            dragListenerObj = c1.i1_2(position, startValue, sizeValue, currentIndex, diameter)
            composerImpl.i0(dragListenerObj)
        }
        val dp = dragListenerObj as Function1<Any, Unit>
        composerImpl.t(false)
        androidx.compose.foundation.a_2.b(mod2, dp, composerImpl, 0)
    }
}
