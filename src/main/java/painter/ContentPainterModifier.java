/*
 * Sizes and draws a painter inside a layout node. Measuring first narrows the incoming constraints
 * with modifyConstraints, which relies on scaledSize to apply the content scale to the painter's
 * intrinsic size, and then measures the wrapped content under the narrowed constraints. The four
 * intrinsic queries reuse that narrowing and report at least the scaled painter size. Drawing
 * scales the painter to the canvas, aligns it, draws it under a temporary translation and then
 * draws the node's own content.
 */
package painter;

import kotlin.math.MathKt;
import align.Aligner;
import app.dispatch2.InspectableBase;
import app.dispatch2.InspectorInfos;
import app.http.method.StringFormatter;
import app.motion2.ConstraintValues;
import androidx.compose.ui.unit.LayoutDirection;
import app.motion2.IntOffsets;
import app.tasks.NodeDrawScope;
import app.ui.PlaceAction;
import app.ui.node.IntrinsicScope;
import app.ui.node.LabelUpdater;
import app.ui.node.LayoutResult;
import app.ui.node.MeasuringModifier;
import app.ui.node.MeasuringScope;
import app.ui.node.RecordFilter;
import app.ui.node.ScaleFactorConstants;
import app.ui.node.ScaleMode;
import kotlin.jvm.internal.Intrinsics;
import collections.EmptyMapping;
import constraint.CoroutineUtils;
import drawing.DrawingModifier;
import drawscope.ContentDrawTarget;
import geometry.SizeOps;
import graphics.canvas.TintFilter;
import paint.PainterBase;
import ranges.DebugLog;
import androidx.compose.ui.geometry.SizeKt;
import units.IntSizeFactory;

public final class ContentPainterModifier extends InspectableBase implements MeasuringModifier, DrawingModifier {
    public final float alpha;
    public final TintFilter colorFilter;
    public final Aligner alignment;
    public final ScaleMode contentScale;
    public final PainterBase painter;

    public ContentPainterModifier(PainterBase painter, Aligner alignment, ScaleMode contentScale, float alpha, TintFilter colorFilter) {
        super(InspectorInfos.NO_INFO);
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    // Narrows the incoming constraints so they fit the painter's scaled intrinsic size.
    public final long modifyConstraints(long j) {
        boolean fixedWidth = ConstraintValues.hasFixedWidth(j);
        boolean fixedHeight = ConstraintValues.hasFixedHeight(j);
        // When both sides are fixed there is nothing to adjust, so the constraints come back
        // unchanged.
        if (fixedWidth && fixedHeight) {
            return j;
        }
        // bounded is true only when both maxima are finite; the paths below without an intrinsic
        // size and with one fixed side depend on it.
        boolean bounded = ConstraintValues.hasBoundedWidth(j) && ConstraintValues.hasBoundedHeight(j);
        long intrinsicSize = this.painter.intrinsicSize();
        // Without an intrinsic size, bounded constraints are copied with their own maxima, and
        // unbounded ones are returned as given.
        if (intrinsicSize == SizeOps.UNSPECIFIED) {
            // Mask 10 leaves the maximum values as they are.
            return bounded ? ConstraintValues.copy(j, ConstraintValues.maxWidth(j), 0, ConstraintValues.maxHeight(j), 0, 10) : j;
        }
        float width;
        int i;
        float height;
        // With finite maxima and one fixed side, the starting size is the full maximum box rather
        // than the intrinsic size.
        if (bounded && (fixedWidth || fixedHeight)) {
            width = ConstraintValues.maxWidth(j);
            i = ConstraintValues.maxHeight(j);
            height = i;
        } else {
            float intrinsicWidth = SizeOps.width(intrinsicSize);
            float intrinsicHeight = SizeOps.height(intrinsicSize);
            // An infinite or NaN intrinsic width falls back to the minimum width. A finite one is
            // clamped into min..max, so 400 in a range of 0..200 becomes 200.
            if (Float.isInfinite(intrinsicWidth) || Float.isNaN(intrinsicWidth)) {
                width = ConstraintValues.minWidth(j);
            } else {
                int zero = ZeroValues.zeroIndex;
                width = DebugLog.coerceIn(intrinsicWidth, ConstraintValues.minWidth(j), ConstraintValues.maxWidth(j));
            }
            // Height follows the same rule: an intrinsic height of 100 in 0..300 stays 100, while
            // NaN gives the minimum height.
            if (Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight)) {
                i = ConstraintValues.minHeight(j);
                height = i;
            } else {
                int zero = ZeroValues.zeroIndex;
                height = DebugLog.coerceIn(intrinsicHeight, ConstraintValues.minHeight(j), ConstraintValues.maxHeight(j));
            }
        }
        // The starting size is scaled by the content scale, and the result is rounded and clamped
        // back into j by constrainWidth and constrainHeight.
        long scaled = scaledSize(SizeKt.Size(width, height));
        float scaledWidth = SizeOps.width(scaled);
        float scaledHeight = SizeOps.height(scaled);
        return ConstraintValues.copy(j, CoroutineUtils.constrainWidth(MathKt.roundToInt(scaledWidth), j), 0, CoroutineUtils.constrainHeight(MathKt.roundToInt(scaledHeight), j), 0, 10);
    }

    // Scales the painter's intrinsic size into the given destination size using the content scale.
    public final long scaledSize(long j) {
        // An empty destination yields a zero size without asking the painter anything.
        if (SizeOps.isEmpty(j)) {
            return SizeOps.ZERO;
        }
        long intrinsicSize = this.painter.intrinsicSize();
        // With no intrinsic size there is nothing to scale, so the destination itself is the
        // result.
        if (intrinsicSize == SizeOps.UNSPECIFIED) {
            return j;
        }
        float srcWidth = SizeOps.width(intrinsicSize);
        // An infinite or NaN intrinsic side takes the destination's side instead. For example, an
        // intrinsic size of Infinity×50 drawn into 100×80 uses a source of 100×50.
        if (Float.isInfinite(srcWidth) || Float.isNaN(srcWidth)) {
            srcWidth = SizeOps.width(j);
        }
        float srcHeight = SizeOps.height(intrinsicSize);
        if (Float.isInfinite(srcHeight) || Float.isNaN(srcHeight)) {
            srcHeight = SizeOps.height(j);
        }
        long srcSize = SizeKt.Size(srcWidth, srcHeight);
        long scaleFactor = this.contentScale.computeScale(srcSize, j);
        long unspecified = ScaleFactorConstants.UNSPECIFIED;
        // The content scale must return a real factor, and the unspecified sentinel is treated as
        // an error.
        if (scaleFactor == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        // The factor packs two float bit patterns: the high 32 bits hold the horizontal scale and
        // the low 32 bits the vertical one.
        float scaleX = Float.intBitsToFloat((int) (scaleFactor >> 32));
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX)) {
            return j;
        }
        if (scaleFactor == unspecified) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        float scaleY = Float.intBitsToFloat((int) (scaleFactor & 4294967295L));
        // A non-finite scale on either axis falls back to the destination size; otherwise a_2.j
        // combines the source size with the factor.
        return (Float.isInfinite(scaleY) || Float.isNaN(scaleY)) ? j : androidx.compose.ui.layout.a_2.j(srcSize, scaleFactor);
    }

    /**
     * With no intrinsic size the query goes straight to the wrapped content. Otherwise constraints
     * built from width i are narrowed, and the content's height is asked for at the narrowed
     * maximum width. The larger of that height and the rounded scaled painter height is returned,
     * so a scaled height of 40.6 gives 41 when the content reports 30.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, RecordFilter recordFilter, int i) {
        if (this.painter.intrinsicSize() == SizeOps.UNSPECIFIED) {
            return recordFilter.minIntrinsicHeight(i);
        }
        int layoutHeight = recordFilter.minIntrinsicHeight(ConstraintValues.maxWidth(modifyConstraints(CoroutineUtils.constraintsOf(i, 0, 13))));
        return Math.max(MathKt.roundToInt(SizeOps.height(scaledSize(SizeKt.Size(i, layoutHeight)))), layoutHeight);
    }

    // Draws the painter at the aligned offset, then the node's content.
    @Override
    public final void draw(ContentDrawTarget target) {
        NodeDrawScope drawScope = (NodeDrawScope) target;
        // The painter is scaled to the canvas, and both the scaled size and the canvas size are
        // rounded to whole pixels before the aligner sees them.
        long scaled = scaledSize(drawScope.canvasScope.size());
        int zero = ZeroValues.zeroIndex;
        long srcSize = IntSizeFactory.size(MathKt.roundToInt(SizeOps.width(scaled)), MathKt.roundToInt(SizeOps.height(scaled)));
        long canvasSize = drawScope.canvasScope.size();
        long dstSize = IntSizeFactory.size(MathKt.roundToInt(SizeOps.width(canvasSize)), MathKt.roundToInt(SizeOps.height(canvasSize)));
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        // Any Aligner positions the painter through the Aligner interface.
        long offset = this.alignment.align(srcSize, dstSize, layoutDirection);
        int offsetZero = IntOffsets.zero;
        // The aligner's packed offset holds x in the high 32 bits and y in the low 32 bits.
        float f = (int) (offset >> 32);
        float f1 = (int) (offset & 4294967295L);
        // The translation is undone right after the painter draws, so drawContent runs at the
        // node's own origin and not at the aligned offset.
        drawScope.canvasScope.drawContext.transform.translate(f, f1);
        this.painter.draw(target, scaled, this.alpha, this.colorFilter);
        float f2 = -f;
        float f3 = -f1;
        ((NodeDrawScope) target).canvasScope.drawContext.transform.translate(f2, f3);
        drawScope.drawContent();
    }

    /**
     * Follows the same steps as minIntrinsicHeight, using the content's maximum intrinsic height.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, RecordFilter recordFilter, int i) {
        if (this.painter.intrinsicSize() == SizeOps.UNSPECIFIED) {
            return recordFilter.maxIntrinsicHeight(i);
        }
        int layoutHeight = recordFilter.maxIntrinsicHeight(ConstraintValues.maxWidth(modifyConstraints(CoroutineUtils.constraintsOf(i, 0, 13))));
        return Math.max(MathKt.roundToInt(SizeOps.height(scaledSize(SizeKt.Size(i, layoutHeight)))), layoutHeight);
    }

    /**
     * Mirrors the height queries. Constraints come from height i, the content's width is asked for
     * at the narrowed maximum height, and the larger of that width and the rounded scaled painter
     * width is returned.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, RecordFilter recordFilter, int i) {
        if (this.painter.intrinsicSize() == SizeOps.UNSPECIFIED) {
            return recordFilter.minIntrinsicWidth(i);
        }
        int layoutWidth = recordFilter.minIntrinsicWidth(ConstraintValues.maxHeight(modifyConstraints(CoroutineUtils.constraintsOf(0, i, 7))));
        return Math.max(MathKt.roundToInt(SizeOps.width(scaledSize(SizeKt.Size(layoutWidth, i)))), layoutWidth);
    }

    /**
     * All five values must match. alpha is compared with Float.compare, so NaN equals NaN while
     * 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPainterModifier)) {
            return false;
        }
        ContentPainterModifier contentPainterModifier = (ContentPainterModifier) obj;
        return Intrinsics.areEqual(this.painter, contentPainterModifier.painter) && Intrinsics.areEqual(this.alignment, contentPainterModifier.alignment) && Intrinsics.areEqual(this.contentScale, contentPainterModifier.contentScale) && Float.compare(this.alpha, contentPainterModifier.alpha) == 0 && Intrinsics.areEqual(this.colorFilter, contentPainterModifier.colorFilter);
    }

    /**
     * The content is measured under the narrowed constraints, and its width and height become this
     * node's size, with no alignment lines.
     */
    @Override
    public final LayoutResult measure(MeasuringScope scope, RecordFilter recordFilter, long j) {
        LabelUpdater labelUpdater = recordFilter.measure(modifyConstraints(j));
        int width = labelUpdater.width;
        int height = labelUpdater.height;
        PlaceAction placeAction = new PlaceAction(labelUpdater, 16);
        return scope.layout(width, height, EmptyMapping.INSTANCE, placeAction);
    }

    /**
     * Folds painter, alignment and contentScale together with a multiplier of 31, mixes in alpha
     * through mixHash, then adds the colorFilter hash, or 0 when colorFilter is null.
     */
    @Override
    public final int hashCode() {
        return (this.colorFilter == null ? 0 : this.colorFilter.hashCode()) + StringFormatter.mixHash(this.alpha, (this.contentScale.hashCode() + ((this.alignment.hashCode() + (this.painter.hashCode() * 31)) * 31)) * 31, 31);
    }

    /**
     * Follows the same steps as minIntrinsicWidth, using the content's maximum intrinsic width.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, RecordFilter recordFilter, int i) {
        if (this.painter.intrinsicSize() == SizeOps.UNSPECIFIED) {
            return recordFilter.maxIntrinsicWidth(i);
        }
        int layoutWidth = recordFilter.maxIntrinsicWidth(ConstraintValues.maxHeight(modifyConstraints(CoroutineUtils.constraintsOf(0, i, 7))));
        return Math.max(MathKt.roundToInt(SizeOps.width(scaledSize(SizeKt.Size(layoutWidth, i)))), layoutWidth);
    }

    @Override
    public final String toString() {
        return "ContentPainterModifier(painter=" + this.painter + ", alignment=" + this.alignment + ", contentScale=" + this.contentScale + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
