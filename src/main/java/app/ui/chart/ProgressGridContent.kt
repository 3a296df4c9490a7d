/*
 * Composes a square dot-grid picker inside a BoxWithConstraintsScope. It turns the scope's size
 * into a pixel width, lays out a diamond-shaped set of points across that width, and keeps a
 * position state and a pressed flag across recompositions. Each derived object is rebuilt only
 * when ComposerImpl.changed reports a change in its inputs or the value read for it is
 * Composer.Empty; otherwise it is reused. The remembered lambdas share the position and pressed
 * states and are combined into one gesture modifier by ColorPickerUtils.colorDragModifier. The
 * points, the spacing values and the position state then go to GridPainter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import kotlin.math.roundToInt
import androidx.compose.ui.graphics.Path
import kotlin.jvm.functions.Function3
import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import an.SizeKt
import d3.z0_2 as BooleanStateLambda
import app.dispatch2.CompositionLocalsKt
import app.motion.PositionStateLambda
import g0.RuntimeHelpers as StateFactory
import androidx.compose.ui.Modifier
import s8.Ranges
import sj.OffsetKt
import app.flow.SnapshotPolicy as DefaultMutationPolicy
import androidx.compose.runtime.Composer.Companion as RememberDefaults
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.ui.W
import app.ui.M
import app.ui.i0
import app.ui.t
import app.ui.chart.ColorPoint as Oval
import app.ui.chart.ArcDrawLambda as GridPainter

/**
 * Holds the settings for one picker: dotSize scales the base spacing when it is positive, the two
 * biases place the first position as fractions of the width, content goes to both drag lambdas,
 * and spacing goes to GridPainter unchanged.
 */
class ProgressGridContent(
    val dotSize: Float, val horizontalBias: Float, val verticalBias: Float,
    val content: Function2<Any?, Any?, Any?>,
    val spacing: Float
) :
    Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Takes the scope, the composer and an Int of change flags, and always returns Unit; the whole
     * body is skipped when the flags and the composer allow it.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxWithConstraintsScope = scope as BoxWithConstraintsScope
        val composer = composerArg as Composer
        val n = (changedArg as Number).toInt()
        val i: Int
        // When none of the 0xe bits are set, the scope's flag is filled in here from
        // ComposerImpl.changed: 4 is OR-ed in if the scope differs from the recorded one, 2 if it
        // does not.
        if ((n and 0xe) == 0) {
            i = n or (if ((composer as ComposerImpl).changed(boxWithConstraintsScope)) 4 else 2)
        } else {
            i = n
        }
        // The body is skipped only when the bits under mask 0x5b equal exactly 18 and the composer
        // reports skipping; any other combination recomposes everything below.
        if ((i and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            val density = (composerImpl.consume(CompositionLocalsKt.LocalDensity) as Density).density
            // Scaled by the current density, so a value of 150 at density 2.0 gives 300.0; this
            // width is a key for the point list, both drag lambdas and the handler below.
            val totalWidthPx: Float = boxWithConstraintsScope.c() * density
            composerImpl.W(2011365927)
            val widthChanged = composerImpl.changed(totalWidthPx)
            var nextSlotValue: Any? = composerImpl.M()
            val empty = RememberDefaults.Empty
            // Built on first composition and rebuilt whenever the width changes, so the dot layout
            // follows the current width.
            if (widthChanged || nextSlotValue === empty) {
                val totalWidth =
                    totalWidthPx.toInt() // total width in pixels
                // Kotlin's step must be positive, so the step is at least 1 px. At
                // 1000 px the step is 10, giving 101 rows.
                val totalRow = (totalWidth / 100).coerceAtLeast(1)
                val ovalList: MutableList<Oval> = mutableListOf()
                // Rows start at 0 and stop at the last multiple of the step that is not above
                // totalWidth; for 1000 px that is 0, 10, …, 1000.
                for (row in 0..totalWidth step totalRow) {
                    val rowPx = row.toFloat()
                    val half = totalWidthPx / 2
                    // The horizontal span widens towards the middle row and narrows again after it
                    val columns = if (rowPx <= half) {
                        (half - rowPx).roundToInt()..(half + rowPx).roundToInt()
                    } else {
                        // Below the middle, the distance to the bottom edge takes the row's place,
                        // which mirrors the span. At width 1000, row 200 gives 300..700 and row
                        // 800 also gives 300..700. Row 0 holds a single point at 500, and row 500
                        // spans 0..1000.
                        val mirrored = totalWidthPx - rowPx
                        (half - mirrored).roundToInt()..(half + mirrored).roundToInt()
                    }
                    // Columns use the same step as rows and start at the left end of the span, so
                    // points are spaced equally in both directions.
                    for (column in columns step totalRow) {
                        val columnPx = column.toFloat()
                        // Both fractions are relative to the full width: column 300 at width 1000
                        // gives 0.3, and row 200 gives 1 - 0.2 = 0.8, so the second value falls
                        // from 1 at the top to 0 at the bottom.
                        val xQuarter = columnPx / totalWidthPx
                        val xQuarterInverted = 1 - rowPx / totalWidthPx
                        ovalList.add(
                            Oval(
                                OffsetKt.Offset(columnPx, rowPx),
                                xQuarter,
                                xQuarterInverted
                            )
                        )
                    }
                }
                composerImpl.i0(ovalList)
                nextSlotValue = ovalList
            }
            val ovals = nextSlotValue as List<Oval>
            composerImpl.t(false)
            // A positive dotSize is scaled by density; zero or a negative value falls back to 4%
            // of the width, for example 40 px at 1000 px.
            val baseSpacing = if (dotSize > 0) dotSize * density else (0.04F * totalWidthPx)

            composerImpl.W(2011366649)
            val horizontal = this.horizontalBias
            val horizontalChanged = composerImpl.changed(horizontal)
            val vertical = this.verticalBias
            val biasChanged = horizontalChanged or composerImpl.changed(vertical)
            var positionSlot: Any? = composerImpl.M()
            val policy = DefaultMutationPolicy.INSTANCE
            // Only the two biases are keys here, so a change of width alone keeps the existing
            // position state. y is (1 - verticalBias) times the width, for example 750 for bias
            // 0.25 at 1000 px, and x is horizontalBias times the width clamped into
            // span.a..span.b.
            if (biasChanged || positionSlot === empty) {
                val span = s0.e_2.l(totalWidthPx, (1 - vertical) * totalWidthPx)
                val range = span.a..span.b
                val offset = OffsetKt.Offset(
                    (Ranges.coerceIn(horizontal * totalWidthPx, range) as Number).toFloat(),
                    (1 - vertical) * totalWidthPx
                )
                // Wrapped in a MutableState so that the drag lambdas and GridPainter all receive
                // this same state object.
                positionSlot = StateFactory.mutableStateOf(Offset(offset), policy)
                composerImpl.i0(positionSlot)
            }
            val positionState = positionSlot as MutableState<Offset>
            composerImpl.t(false)

            composerImpl.W(2011366954)
            var pressedSlot: Any? = composerImpl.M()
            // The pressed flag starts false and has no change keys, so it is created once and
            // survives width and bias changes.
            if (pressedSlot === empty) {
                pressedSlot = StateFactory.mutableStateOf(false, policy)
                composerImpl.i0(pressedSlot)
            }
            val pressedState = pressedSlot as MutableState<Boolean>
            composerImpl.t(false)

            val modifierFill =
                androidx.compose.foundation.layout.d_2.h(Modifier, boxWithConstraintsScope.c())

            composerImpl.W(2011367115)
            val sizeChanged: Boolean =
                composerImpl.changed(totalWidthPx) or composerImpl.changed(baseSpacing)
            val callback = this.content
            // Kotlin's or evaluates both sides, so every changed call runs on each pass and the
            // number of values checked stays the same. The handler is rebuilt when the width, the
            // base spacing, content or the position state object changes.
            val shouldApplyGradient: Boolean =
                sizeChanged or composerImpl.changed(callback) or composerImpl.changed(positionState)
            val handlerCallback = this.content
            var nextSlotValue2: Any? = composerImpl.M()
            if (shouldApplyGradient || nextSlotValue2 === empty) {
                val handler = PositionHandler(
                    totalWidthPx,
                    baseSpacing,
                    handlerCallback,
                    pressedState,
                    positionState
                )
                composerImpl.i0(handler)
                nextSlotValue2 = handler
            }
            val positionHandler = nextSlotValue2 as Function1<Any?, Any?>
            composerImpl.t(false)

            composerImpl.W(2011368194)
            // The keys match the handler's except for baseSpacing, which PositionStateLambda is
            // not given.
            val shouldDotGradient: Boolean =
                composerImpl.changed(totalWidthPx) or
                        composerImpl.changed(callback) or
                        composerImpl.changed(positionState)
            val updateCallback = this.content
            var nextSlotValue4: Any? = composerImpl.M()
            if (shouldDotGradient || nextSlotValue4 === empty) {
                val update = PositionStateLambda(totalWidthPx, updateCallback, pressedState, positionState, 2)
                composerImpl.i0(update)
                nextSlotValue4 = update
            }
            val positionUpdate = nextSlotValue4 as Function1<Any?, Any?>
            composerImpl.t(false)

            composerImpl.W(2011369169)
            var nextSlotValue5: Any? = composerImpl.M()
            // Depends only on pressedState, which is itself created once, so a single instance
            // serves this composition for its whole lifetime.
            if (nextSlotValue5 === empty) {
                nextSlotValue5 = BooleanStateLambda(pressedState, 3)
                composerImpl.i0(nextSlotValue5)
            }
            val pressedHandler = nextSlotValue5 as Function1<Any?, Any?>
            composerImpl.t(false)
            // Receives the remembered lambdas, so the modifier gets the same instances across
            // recompositions unless their keys change.
            val modifierGestures = ColorPickerUtils.colorDragModifier(
                modifierFill, positionHandler, positionUpdate, pressedHandler, 0L, 17
            )

            composerImpl.W(2011369301)
            var nextSlotForPath: Any? = composerImpl.M()
            if (nextSlotForPath === empty) {
                val size = SizeKt.Size(totalWidthPx, totalWidthPx)
                // Diamond through the midpoints of the square's edges
                val diamond = androidx.compose.ui.graphics.a_2.g()
                diamond.moveTo(Size.d(size) / 2.0F, 0.0F)
                diamond.lineTo(Size.d(size), Size.b(size) / 2.0F)
                diamond.lineTo(Size.d(size) / 2.0F, Size.b(size))
                diamond.lineTo(0.0F, Size.b(size) / 2.0F)
                composerImpl.i0(diamond)
                nextSlotForPath = diamond
            }
            val path = nextSlotForPath as Path
            composerImpl.t(false)

            // The point list, the base spacing, the spacing field and the shared position state go
            // to GridPainter along with the gesture modifier.
            androidx.compose.foundation.a_2.b(
                modifierGestures,
                GridPainter(
                    ovals, baseSpacing, this.spacing, positionState
                ), composerImpl, 0
            )
        }
        return Unit
    }


}
