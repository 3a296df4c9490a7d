package app.ui.chart

internal class GaugeContent(
    private val color: Long,
    private val modifier: h2.q_2,
    private val width: Float,
    private val onClick: (Any) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (v1.m_2, Int) -> Unit {
    override fun invoke(p1: v1.m_2, p2: Int) {
        // Calls ColorPicker again with bit 1 forced on in changedFlags; defaultFlags pass through
        // unchanged.
        ColorPickerUtils.ColorPicker(
            color,
            modifier,
            width,
            onClick,
            p1,
            v1.r_2.m(changedFlags or 1),
            defaultFlags
        )
    }
}
