/*
 * Wraps foundation layout calls for code that holds a raw Composer and default-argument masks.
 * Each composable wrapper builds a @Composable lambda and invokes it as a (Composer, Int) function
 * with the given composer and 0, so the caller's changed argument is not passed on. Modifier
 * wrappers turn Number arguments into dp through Float, after mask bits have replaced arguments
 * with their defaults. The intrinsic helper d works out row and column intrinsic sizes from
 * measuring functions that the caller supplies. The file-level suppression lets d read
 * RowColumnParentData, which foundation keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Compose helper: the padding, offset, aspect-ratio, Box and Spacer calls that compiled layouts make
 * by their short names, each one the foundation layout function of the same work. Sizes are in dp;
 * a [mask] bit set means that argument takes its default (bit 1 the first one, bit 2 the second...).
 */
object a_2 {
    /**
     * BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) on the given
     * composer; the content gets the box's constraints as a [c_2].
     */
    @JvmStatic
    fun a(modifier: Modifier?, alignment: Alignment?, propagateMinConstraints: Boolean,
          content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, mask: Int) {
        // Mask bit 1 or a null modifier gives Modifier, bit 2 or a null alignment gives TopStart,
        // and bit 4 forces propagateMinConstraints to false. For example, mask 5 with propagate
        // true yields a plain Modifier, the given alignment and false.
        val box: @Composable () -> Unit = {
            BoxWithConstraints(
                if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                if (mask and 2 != 0 || alignment == null) Alignment.TopStart else alignment,
                mask and 4 == 0 && propagateMinConstraints
            ) {
                // The density is read inside the box, so c_2 gets the density in effect at this
                // point of the tree, together with the box's constraints and its scope.
                val density = androidx.compose.ui.platform.LocalDensity.current
                content.invoke(c_2(density, constraints, this), currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (box as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** Box(modifier, contentAlignment, propagateMinConstraints, content) on the given composer. */
    @JvmStatic
    fun a(modifier: Modifier?, alignment: Alignment?, propagateMinConstraints: Boolean,
          content: Function3<BoxScope, Composer, Int, Unit>, composer: Composer, changed: Int, mask: Int) {
        val box: @Composable () -> Unit = {
            Box(
                if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                if (mask and 2 != 0 || alignment == null) Alignment.TopStart else alignment,
                mask and 4 == 0 && propagateMinConstraints
            ) { content.invoke(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (box as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /** PaddingValues(start, top, end, bottom). */
    @JvmStatic
    fun b(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues = PaddingValues(
        if (mask and 1 != 0) 0.dp else start.toFloat().dp, if (mask and 2 != 0) 0.dp else top.toFloat().dp,
        if (mask and 4 != 0) 0.dp else end.toFloat().dp, if (mask and 8 != 0) 0.dp else bottom.toFloat().dp)

    /** Spacer(modifier) on the given composer. */
    @JvmStatic
    fun c(modifier: Modifier, composer: Composer) {
        val spacer: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (spacer as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Intrinsic size of a row's or column's [children]: [size] answers the asked intrinsic, [other]
     * the other axis; orientations are 1 horizontal, 2 vertical. Weighted children share what the
     * fixed ones and the [spacing] leave of [available].
     */
    @JvmStatic
    fun d(children: List<IntrinsicMeasurable>, size: Function2<Any?, Any?, Any?>, other: Function2<Any?, Any?, Any?>,
          available: Int, spacing: Int, layoutOrientation: Int, intrinsicOrientation: Int): Int {
        // A child without RowColumnParentData counts as weight 0, that is, as fixed size.
        fun IntrinsicMeasurable.weight() = (parentData as? RowColumnParentData)?.weight ?: 0f
        // The measuring functions are untyped, so their result is read as any Number and truncated
        // to Int.
        fun Function2<Any?, Any?, Any?>.of(child: IntrinsicMeasurable, value: Int) = (invoke(child, value) as Number).toInt()
        // Main axis: fixed children add their size. Weighted children set one weight unit to the
        // largest size/weight among them, so each gets at least its own size. For example, weights
        // 1 and 2 with sizes 30 and 40 give units 30 and 20, so 30*3=90, plus the fixed sizes and
        // (n-1)*spacing. A negative weight falls in neither branch, so that child adds nothing.
        if (layoutOrientation == intrinsicOrientation) {
            var weightUnitSpace = 0
            var fixedSpace = 0
            var totalWeight = 0f
            for (child in children) {
                val weight = child.weight()
                val mainSize = size.of(child, available)
                if (weight == 0f) {
                    fixedSpace += mainSize
                } else if (weight > 0f) {
                    totalWeight += weight
                    weightUnitSpace = max(weightUnitSpace, (mainSize / weight).roundToInt())
                }
            }
            return (weightUnitSpace * totalWeight).roundToInt() + fixedSpace + (children.size - 1) * spacing
        }
        // Cross axis: the spacing takes its share of available first, capped at available. Fixed
        // children then take main-axis space, in order, from what is left.
        var fixedSpace = min((children.size - 1) * spacing, available)
        var crossMax = 0
        var totalWeight = 0f
        for (child in children) {
            val weight = child.weight()
            if (weight == 0f) {
                // Each fixed child gets its unbounded main size, capped by the space still free
                // unless available is Infinity. Its cross intrinsic is then asked at that main
                // size.
                val mainSpace = min(other.of(child, Constraints.Infinity),
                    if (available == Constraints.Infinity) Constraints.Infinity else available - fixedSpace)
                fixedSpace += mainSpace
                crossMax = max(crossMax, size.of(child, mainSpace))
            } else if (weight > 0f) {
                totalWeight += weight
            }
        }
        // With no weighted children the unit is 0. With unbounded space it is Infinity. Otherwise
        // it is the leftover space, not below 0, divided by the total weight: available 200, fixed
        // 80 and total weight 3 give 40.
        val weightUnitSpace = when {
            totalWeight == 0f -> 0
            available == Constraints.Infinity -> Constraints.Infinity
            else -> (max(available - fixedSpace, 0) / totalWeight).roundToInt()
        }
        // Weighted children are measured in a second pass, because their share depends on the
        // fixed space summed in the first pass. Each gets weight times the unit, so weight 2 at
        // unit 40 is measured at 80.
        for (child in children) {
            val weight = child.weight()
            if (weight > 0f) {
                crossMax = max(crossMax, size.of(child,
                    if (weightUnitSpace != Constraints.Infinity) (weightUnitSpace * weight).roundToInt() else Constraints.Infinity))
            }
        }
        // The largest cross size among all children, or 0 when there are none.
        return crossMax
    }

    /** aspectRatio(ratio). */
    @JvmStatic
    fun e(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** offset { } by the block's IntOffset. */
    @JvmStatic
    fun k(modifier: Modifier, offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.offset(offset as Density.() -> IntOffset)
    }

    /** offset(x, y). */
    @JvmStatic
    fun l(modifier: Modifier, x: Number, y: Number): Modifier = modifier.offset(x.toFloat().dp, y.toFloat().dp)

    /**
     * Same as l, but mask bit 1 zeroes x and bit 2 zeroes y. For example, mask 2 offsets only
     * horizontally, by x dp.
     */
    @JvmStatic
    fun m(modifier: Modifier, x: Number, y: Number, mask: Int): Modifier =
        l(modifier, if (mask and 1 != 0) 0 else x, if (mask and 2 != 0) 0 else y)

    /** padding(all). */
    @JvmStatic
    fun o(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun p(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /**
     * Same as p, but mask bit 1 drops the horizontal padding and bit 2 the vertical padding.
     */
    @JvmStatic
    fun q(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        p(modifier, if (mask and 1 != 0) 0 else horizontal, if (mask and 2 != 0) 0 else vertical)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun r(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start.toFloat().dp, if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            if (mask and 4 != 0) 0.dp else end.toFloat().dp, if (mask and 8 != 0) 0.dp else bottom.toFloat().dp)
}
