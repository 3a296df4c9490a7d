/*
 * One function object with two behaviours, chosen by kind, which each constructor sets: kind 0
 * handles a pointer change and kind 1 walks a list of arc models, issuing draw calls on the scope.
 * The other five fields mean different things per kind, so read them against the constructor that
 * filled them. In kind 0, state holds a Boolean inside-band flag and holder a position state; in
 * kind 1, state receives a Float and holder is the view model.
 */
package app.ui.chart

import app.util.CoroutineUtils
import com.ralvotia.calory.model.common.ThemeModel
import fasting.FastingDataModel2 as FastingDataModel
import fasting.FastingViewModel3
import p2.X
import p2.a
import p2.g

internal class ChartGestureLambda : (Any) -> Unit {

    /**
     * 0 for the pointer constructor, 1 for the drawing one; invoke treats any value other than 0
     * as the drawing case.
     */
    private val kind: Int
    private val size: Float
    private val width: Float
    private val target: Any
    private val state: androidx.compose.runtime.MutableState<Any?>
    private val holder: Any

    /** Reports the normalized pointer position while it stays inside the allowed band. */
    constructor(
        energyRadius: Float,
        touchDistance: Float,
        onPositionChange: Function2<Float, Float, Unit?>,
        message: androidx.compose.runtime.MutableState<Any?>,
        position: androidx.compose.runtime.MutableState<Any?>
    ) {
        this.kind = 0
        this.size = energyRadius
        this.width = touchDistance
        this.target = onPositionChange
        this.state = message
        this.holder = position
    }

    /** Draws a track arc and, when enabled, a fill arc for every segment of the ring. */
    constructor(mutableState: androidx.compose.runtime.MutableState<Any?>, arcsState: androidx.compose.runtime.State<*>, gapAngle: Float, strokeWidth: Float, viewModel: FastingViewModel3) {
        this.kind = 1
        this.state = mutableState
        this.target = arcsState
        this.size = gapAngle
        this.width = strokeWidth
        this.holder = viewModel
    }

    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                val pointerInputChange = obj as x2.t_2
                val position = pointerInputChange.c
                val x = m2.c_2.d(position)
                val y = m2.c_2.e(position)
                val range = s0.e_2.l(size, y)
                // The band taken from range is widened by width on both sides, and state records
                // whether x falls inside it, bounds included.
                val lower = range.a - width
                val upper = range.b + width
                state.value = lower <= x && x <= upper
                if (state.value as Boolean) {
                    // Both coordinates are divided by size and passed to s8.a_2.i with bounds 0
                    // and 1; y is then flipped, so a fraction of 0.25 is reported as 0.75.
                    val fractionX = s8.a_2.i(x / size, 0.0f, 1.0f)
                    val fractionY = s8.a_2.i(y / size, 0.0f, 1.0f)
                    val invertedY = 1 - fractionY
                    (target as Function2<Float, Float, Unit?>).invoke(fractionX, invertedY)
                    val offset = sj.u_2.i(x, y)
                    (holder as androidx.compose.runtime.MutableState<Any?>).value = m2.c_2(offset)
                }
                // Called whether or not the point was inside the band.
                pointerInputChange.a()
            }
            else -> {
                val drawScope = obj as p2.h_2
                val canvas = n2.d_2.a(drawScope.a0().a())
                val arcsState = target as androidx.compose.runtime.State<*>
                val viewModel = holder as FastingViewModel3
                val saveLayer = canvas.saveLayer(null, null)
                // In this kind, state carries this Float and not the Boolean of kind 0.
                state.value = m2.f_2.d(drawScope.g()) / 2.0f

                // Both the track and the fill start at the top of the ring.
                var trackStart = -90.0f
                var fillStart = -90.0f
                // The state must hold an ArrayList of FastingDataModel, or the cast throws.
                val resValue = arcsState.value as ArrayList<FastingDataModel>
                resValue.forEachIndexed { _, arc ->
                    val emptySweep = arc.emptySweepAngle
                    val fillSweep = arc.fillSweepAngle.toFloat()
                    val fillColor = CoroutineUtils.parseColor(arc.bodyStatus.colorCode())
                    val bodyCol =
                        if (ThemeModel.isDarkModeOn()) CoroutineUtils.parseColor("#363636") else CoroutineUtils.parseColor("#EBEBEB")
                    // The track is shortened by the gap held in size, while the next track start
                    // still moves by the full empty sweep, which leaves a gap: with emptySweep 120
                    // and size 4, the track from -90 sweeps 116 and the next begins at 30.
                    val trackSweep = emptySweep - size
                    drawScope.c0(
                        bodyCol, trackStart, trackSweep, 0L, 0L,
                        p2.k_2(drawScope.X(width), 0.0f, 1, 0, null, 26), 0, 880
                    )
                    if (fillSweep > 0.0f && viewModel.isProgressVisible()) {
                        drawScope.c0(
                            fillColor, fillStart, fillSweep, 0L, 0L,
                            p2.k_2(drawScope.X(width), 0.0f, 1, 0, null, 26), 9, 368
                        )
                    }
                    trackStart += emptySweep
                    // Fill starts advance only by fill sweeps, so the fills run end to end from
                    // the top, wherever each track begins: fills of 50 and 30 start at -90 and
                    // -40.
                    fillStart += fillSweep
                }
                canvas.restoreToCount(saveLayer)
            }
        }
    }
}
